// Stand-in for the RFID reader SDK: the reader's beeper volumes.
package com.zebra.rfid.api3;

public enum BEEPER_VOLUME {
	QUIET_BEEP, LOW_BEEP, MEDIUM_BEEP, HIGH_BEEP
}
