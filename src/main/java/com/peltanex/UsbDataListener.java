package com.peltanex;

/**
 * Receives the bytes the sled sends.
 */
public interface UsbDataListener {
    void onDataReceive(byte[] data, int length);
}
