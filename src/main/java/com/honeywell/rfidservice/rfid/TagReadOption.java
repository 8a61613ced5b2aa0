/*
 * Collects the fields the module reports with each tag as bits of one int, and getSilionOption
 * passes that int on unchanged.
 */
package com.honeywell.rfidservice.rfid;

/**
 * What the module reports with each tag of an asynchronous inventory, one bit a field.
 */
public class TagReadOption {
    private static final int READ_COUNT = 0x01;
    private static final int RSSI = 0x02;
    private static final int ANTENNA_ID = 0x04;
    private static final int FREQUENCY = 0x08;
    private static final int TIMESTAMP = 0x10;
    private static final int PROTOCOL = 0x20;
    private static final int DATA = 0x40;

    /**
     * Starts at 0, so no field is requested until a setter turns its bit on.
     */
    private int option;

    /**
     * Sets or clears one bit and leaves the others alone; for example, option 0x03 with set(RSSI,
     * false) becomes 0x03 & ~0x02 = 0x01.
     */
    private void set(int bit, boolean on) {
        option = on ? option | bit : option & ~bit;
    }

    public void setReadCount(boolean on) {
        set(READ_COUNT, on);
    }

    public void setRssi(boolean on) {
        set(RSSI, on);
    }

    public void setAntennaId(boolean on) {
        set(ANTENNA_ID, on);
    }

    public void setFrequency(boolean on) {
        set(FREQUENCY, on);
    }

    public void setTimestamp(boolean on) {
        set(TIMESTAMP, on);
    }

    public void setProtocol(boolean on) {
        set(PROTOCOL, on);
    }

    public void setData(boolean on) {
        set(DATA, on);
    }

    int getSilionOption() {
        return option;
    }
}
