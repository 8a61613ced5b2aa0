// Stand-in for the barcode scanner SDK: its constants (event bits, operating modes, results,
// command codes).
package com.zebra.scannercontrol;

public class DCSSDKDefs {
	public enum DCSSDK_EVENT {
		DCSSDK_EVENT_BARCODE(1);

		public final int value;

		DCSSDK_EVENT(int value) {
			this.value = value;
		}
	}

	public enum DCSSDK_MODE {
		DCSSDK_OPMODE_BT_NORMAL, DCSSDK_OPMODE_SNAPI, DCSSDK_OPMODE_BT_LE, DCSSDK_OPMODE_USB_CDC
	}

	public enum DCSSDK_RESULT {
		DCSSDK_RESULT_SUCCESS, DCSSDK_RESULT_FAILURE
	}

	public enum DCSSDK_COMMAND_OPCODE {
		DCSSDK_DEVICE_SCAN_ENABLE, DCSSDK_DEVICE_SCAN_DISABLE
	}
}
