// Stand-in for the scanner SDK's device connection event (outside code): status 1 when a device
// is attached, 0 when it is detached.
package com.honeywell.aidc;

public class BarcodeDeviceConnectionEvent {
    private final int status;

    BarcodeDeviceConnectionEvent(int status) {
        this.status = status;
    }

    public int getConnectionStatus() {
        return status;
    }
}
