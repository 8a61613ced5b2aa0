// Stand-in for the RFID reader SDK: the kinds of status event.
package com.zebra.rfid.api3;

public enum STATUS_EVENT_TYPE {
	HANDHELD_TRIGGER_EVENT, GPI_EVENT
}
