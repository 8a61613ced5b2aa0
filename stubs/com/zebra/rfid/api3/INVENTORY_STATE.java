// Stand-in for the RFID reader SDK: the inventoried flag (A or B) that a singulation reads.
package com.zebra.rfid.api3;

public enum INVENTORY_STATE {
	INVENTORY_STATE_A, INVENTORY_STATE_B
}
