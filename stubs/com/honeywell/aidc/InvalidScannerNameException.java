// Stand-in for the scanner SDK's exception of this name (outside code): checked, unrelated to the
// SDK's other exceptions.
package com.honeywell.aidc;

public class InvalidScannerNameException extends Exception {
    public InvalidScannerNameException(String message) {
        super(message);
    }
}
