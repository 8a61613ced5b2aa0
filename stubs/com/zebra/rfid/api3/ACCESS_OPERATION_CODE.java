// Stand-in for the RFID reader SDK: the operations of an access sequence.
package com.zebra.rfid.api3;

public enum ACCESS_OPERATION_CODE {
	ACCESS_OPERATION_READ
}
