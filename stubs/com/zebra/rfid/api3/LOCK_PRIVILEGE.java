// Stand-in for the RFID reader SDK: the lock states of a part of a tag's memory; NONE leaves a part as it is.
package com.zebra.rfid.api3;

public enum LOCK_PRIVILEGE {
	LOCK_PRIVILEGE_NONE, LOCK_PRIVILEGE_UNLOCK, LOCK_PRIVILEGE_PERMA_UNLOCK, LOCK_PRIVILEGE_READ_WRITE, LOCK_PRIVILEGE_PERMA_LOCK
}
