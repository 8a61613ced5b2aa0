// Stand-in for the scanner SDK's BarcodeReaderInfo type (outside SDK, stubs/): a device the SDK lists.
package com.honeywell.aidc;

public class BarcodeReaderInfo {
    String name;

    public String getName() {
        return name;
    }
}
