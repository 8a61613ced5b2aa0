// Stand-in for the scanner SDK's description of a connected device (outside code).
package com.honeywell.aidc;

public class BarcodeReaderInfo {
    private final String name;

    BarcodeReaderInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
