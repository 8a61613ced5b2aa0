package com.honeywell;

/**
 * Told of the sled's trigger and mode-switch events; subclasses override what they handle.
 */
public abstract class HoneyCallback {
    public void onInventoryBegin() {
    }

    public void onInventoryStop() {
    }

    public void onScanBegin() {
    }

    public void onScanStop() {
    }

    /**
     * 1 for RFID, 0 for barcode.
     */
    public void onModeSwitch(int mode) {
    }

    public void onModeSwitchEnable(boolean enable) {
    }
}
