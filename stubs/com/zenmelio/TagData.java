// Stand-in for the module driver's EPC holder (device driver, stubs/); as a filter it matches that EPC.
package com.zenmelio;

import java.util.Arrays;

public class TagData extends TagFilter {
	byte[] epc;

	public TagData(byte[] epc) {
		this.epc = epc;
	}

	public byte[] epcBytes() {
		return epc;
	}

	boolean matches(Reader.FieldTag tag) {
		return Arrays.equals(epc, tag.epc());
	}
}
