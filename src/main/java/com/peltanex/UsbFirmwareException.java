package com.peltanex;

/**
 * The sled's firmware does not support the request.
 */
public class UsbFirmwareException extends Exception {
    /**
     * Carries no message; UnsupportedFirmwareException is the form that names the version.
     */
    public UsbFirmwareException() {
    }
}
