// Stand-in for the RFID reader SDK: the SL flag a singulation asks for.
package com.zebra.rfid.api3;

public enum SL_FLAG {
	SL_FLAG_DEASSERTED, SL_ALL
}
