// Stand-in for the RFID reader SDK: a call with arguments the reader can't take (antenna, port or
// index out of range, unknown region, write data shorter than its length).
package com.zebra.rfid.api3;

public class InvalidUsageException extends Exception {
	private final String vendorMessage;

	InvalidUsageException(String info, String vendorMessage) {
		super(info);
		this.vendorMessage = vendorMessage;
	}

	public String getInfo() {
		return getMessage();
	}

	public String getVendorMessage() {
		return vendorMessage;
	}
}
