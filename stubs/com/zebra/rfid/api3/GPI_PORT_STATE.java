// Stand-in for the RFID reader SDK: the level of a GPI port.
package com.zebra.rfid.api3;

public enum GPI_PORT_STATE {
	GPI_PORT_STATE_LOW, GPI_PORT_STATE_HIGH
}
