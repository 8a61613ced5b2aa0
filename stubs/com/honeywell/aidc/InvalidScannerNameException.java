// Stand-in for the scanner SDK's checked InvalidScannerNameException (outside SDK, stubs/).
package com.honeywell.aidc;

public class InvalidScannerNameException extends Exception {
    public InvalidScannerNameException(String message) {
        super(message);
    }
}
