// Stand-in for the scanner SDK's BarcodeDeviceConnectionEvent type (outside SDK, stubs/): a device attached (1) or detached (0).
package com.honeywell.aidc;

public class BarcodeDeviceConnectionEvent {
    int status;

    public int getConnectionStatus() {
        return status;
    }
}
