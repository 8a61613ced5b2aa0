/*
 * Wraps a found BluetoothDevice and exposes its name and address.
 */
package com.miderix.api.cls;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device found by a search.
 */
public class CommBlueDev {
	private BluetoothDevice device;

	public CommBlueDev(BluetoothDevice device, int rssi) {
		this.device = device;
	}

	/**
	 * BluetoothDevice.getName can return null when no name is known.
	 */
	public String getName() {
		return device.getName();
	}

	public String getAddress() {
		return device.getAddress();
	}
}
