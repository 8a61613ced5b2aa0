// Device stand-in for the classic Bluetooth (serial) link: no socket; it keeps what the app sends
// and hands the app what the remote device sends (deviceSend, called by a test).
package com.miderix.api.cls;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

public class BlueTooth_C {

    private static final int READ_TIMEOUT = 3000;

    private final BluetoothAdapter adapter;
    private final ArrayDeque<Byte> fromDevice = new ArrayDeque<>();
    private final ByteArrayOutputStream toDevice = new ByteArrayOutputStream();
    private volatile boolean connected;

    public BlueTooth_C(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /** 0 when connected, -1 when the adapter is off or the address is not a Bluetooth address. */
    public int ConnectBth(String address) {
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return -1;
        }
        connected = true;
        return 0;
    }

    public int DisconnectBth() {
        connected = false;
        synchronized (this) {
            fromDevice.clear();
            notifyAll();
        }
        return 0;
    }

    /**
     * Waits up to READ_TIMEOUT for length bytes (length 0: whatever has arrived) and returns how
     * many were copied, 0 when none came, -1 when not connected.
     */
    public int RevdBth(byte[] bytes, int offset, int length) {
        if (!connected) {
            return -1;
        }
        long end = System.currentTimeMillis() + READ_TIMEOUT;
        synchronized (this) {
            while (connected && (fromDevice.isEmpty() || fromDevice.size() < length)
                    && System.currentTimeMillis() < end) {
                try {
                    wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            int count = length == 0 ? fromDevice.size() : Math.min(length, fromDevice.size());
            for (int i = 0; i < count; i++) {
                bytes[offset + i] = fromDevice.poll();
            }
            return count;
        }
    }

    /** 0 when sent, -1 when not connected. */
    public synchronized int SendData(byte[] bytes, int offset, int length) {
        if (!connected) {
            return -1;
        }
        toDevice.write(bytes, offset, length);
        return 0;
    }

    /** The remote device sends these bytes to the app. */
    public synchronized void deviceSend(byte[] data) {
        for (byte b : data) {
            fromDevice.add(b);
        }
        notifyAll();
    }

    /** The bytes the app has sent since the last call. */
    public synchronized byte[] deviceReceived() {
        byte[] data = toDevice.toByteArray();
        toDevice.reset();
        return data;
    }
}
