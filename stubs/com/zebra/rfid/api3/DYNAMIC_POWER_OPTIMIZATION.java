// Stand-in for the RFID reader SDK: the reader's power optimization setting.
package com.zebra.rfid.api3;

public enum DYNAMIC_POWER_OPTIMIZATION {
	ENABLE, DISABLE
}
