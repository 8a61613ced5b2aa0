// Stand-in for the scanner SDK's checked ScannerUnavailableException (outside SDK, stubs/).
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {
    public ScannerUnavailableException(String message) {
        super(message);
    }
}
