// Stand-in for the RFID reader SDK: a reader operation that failed (no reader, no region, no tag,
// a refused tag access).
package com.zebra.rfid.api3;

public class OperationFailureException extends Exception {
	private final RFIDResults results;
	private final String vendorMessage;

	OperationFailureException(RFIDResults results, String statusDescription, String vendorMessage) {
		super(statusDescription);
		this.results = results;
		this.vendorMessage = vendorMessage;
	}

	public RFIDResults getResults() {
		return results;
	}

	public String getStatusDescription() {
		return getMessage();
	}

	public String getVendorMessage() {
		return vendorMessage;
	}
}
