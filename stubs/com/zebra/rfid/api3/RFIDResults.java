// Stand-in for the RFID reader SDK: why an operation failed.
package com.zebra.rfid.api3;

public enum RFIDResults {
	RFID_READER_REGION_NOT_CONFIGURED, RFID_OPERATION_FAILED
}
