// Stand-in for the RFID reader SDK: the lockable parts of a tag's memory.
package com.zebra.rfid.api3;

public enum LOCK_DATA_FIELD {
	LOCK_KILL_PASSWORD, LOCK_ACCESS_PASSWORD, LOCK_EPC_MEMORY, LOCK_TID_MEMORY, LOCK_USER_MEMORY
}
