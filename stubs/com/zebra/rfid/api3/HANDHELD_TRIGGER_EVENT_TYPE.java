// Stand-in for the RFID reader SDK: what the handheld trigger did.
package com.zebra.rfid.api3;

public enum HANDHELD_TRIGGER_EVENT_TYPE {
	HANDHELD_TRIGGER_PRESSED, HANDHELD_TRIGGER_RELEASED
}
