package com.peltanex;

/**
 * The connected sled's firmware does not support the request; the message names its version.
 */
public class UnsupportedFirmwareException extends Exception {
    /**
     * Checked, so every caller must handle a sled that can't serve the request.
     */
    public UnsupportedFirmwareException(String message) {
        super(message);
    }
}
