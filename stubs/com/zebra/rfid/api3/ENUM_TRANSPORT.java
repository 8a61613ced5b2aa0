// Stand-in for the RFID reader SDK: how a listed reader is reached (a network reader is reached by new RFIDReader(host, port, timeout)).
package com.zebra.rfid.api3;

public enum ENUM_TRANSPORT {
	BLUETOOTH, SERVICE_SERIAL, SERVICE_USB
}
