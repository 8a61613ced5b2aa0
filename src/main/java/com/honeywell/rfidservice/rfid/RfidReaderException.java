package com.honeywell.rfidservice.rfid;

/**
 * A reader operation failed; the message is the module's.
 */
public class RfidReaderException extends Exception {
    public RfidReaderException(String message) {
        super(message);
    }
}
