// Stand-in for the RFID reader SDK: the level of a GPO port.
package com.zebra.rfid.api3;

public enum GPO_PORT_STATE {
	TRUE, FALSE
}
