// Stand-in for the RFID reader SDK: the outcome of a tag access.
package com.zebra.rfid.api3;

public enum ACCESS_OPERATION_STATUS {
	ACCESS_SUCCESS, ACCESS_WRONG_PASSWORD, ACCESS_MEMORY_LOCKED, ACCESS_MEMORY_OVERRUN
}
