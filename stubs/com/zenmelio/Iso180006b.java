// Stand-in for the module driver's ISO 18000-6B types (device driver, stubs/): a UID filter and a byte lock.
package com.zenmelio;

public class Iso180006b {
	public static class TagData extends com.zenmelio.TagData {
		public TagData(byte[] uid) {
			super(uid);
		}
	}

	public static class LockAction extends TagLockAction {
		int address;

		public LockAction(int address) {
			this.address = address;
		}
	}
}
