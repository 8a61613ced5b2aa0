// Stand-in for the RFID reader SDK: what a state-aware prefilter does with a matching tag.
package com.zebra.rfid.api3;

public enum STATE_AWARE_ACTION {
	STATE_AWARE_ACTION_INV_B
}
