// Stand-in for the RFID reader SDK: what a prefilter does with the tags it matches.
package com.zebra.rfid.api3;

public enum FILTER_ACTION {
	FILTER_ACTION_STATE_AWARE
}
