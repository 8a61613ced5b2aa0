// Stand-in for the RFID reader SDK: the session flag a prefilter sets; the ordinal is the session's.
package com.zebra.rfid.api3;

public enum TARGET {
	TARGET_INVENTORIED_STATE_S0, TARGET_INVENTORIED_STATE_S1, TARGET_INVENTORIED_STATE_S2, TARGET_INVENTORIED_STATE_S3
}
