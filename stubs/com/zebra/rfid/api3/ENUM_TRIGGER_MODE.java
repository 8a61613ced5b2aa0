// Stand-in for the RFID reader SDK: what the handheld trigger drives.
package com.zebra.rfid.api3;

public enum ENUM_TRIGGER_MODE {
	BARCODE_MODE, RFID_MODE
}
