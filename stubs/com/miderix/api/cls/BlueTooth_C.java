// Stand-in for the classic Bluetooth (SPP) link (device, stubs/): no classic device is in reach here, so
// connecting fails (-1) and there is nothing to read or send.
package com.miderix.api.cls;

import android.bluetooth.BluetoothAdapter;

public class BlueTooth_C {
	public BlueTooth_C(BluetoothAdapter adapter) {
	}

	/** 0 on success, -1 on failure. */
	public int ConnectBth(String address) {
		return -1;
	}

	public int DisconnectBth() {
		return 0;
	}

	/** The count read, -1 when not connected. */
	public int RevdBth(byte[] buffer, int offset, int length) {
		return -1;
	}

	/** 0 on success, -1 when not connected. */
	public int SendData(byte[] buffer, int offset, int length) {
		return -1;
	}
}
