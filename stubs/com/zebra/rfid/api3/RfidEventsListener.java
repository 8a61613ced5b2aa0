// Stand-in for the RFID reader SDK: what a reader connection reports to (tags read, trigger, GPI).
package com.zebra.rfid.api3;

public interface RfidEventsListener {
	void eventReadNotify(RfidReadEvents e);

	void eventStatusNotify(RfidStatusEvents e);
}
