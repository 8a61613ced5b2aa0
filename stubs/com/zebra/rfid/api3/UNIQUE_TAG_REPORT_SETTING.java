// Stand-in for the RFID reader SDK: the reader's unique tag report setting.
package com.zebra.rfid.api3;

public enum UNIQUE_TAG_REPORT_SETTING {
	ENABLE, DISABLE
}
