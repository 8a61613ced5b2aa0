package com.honeywell.rfidservice;

/**
 * The Bluetooth firmware does not support the request.
 */
public class BTFirmwareException extends Exception {
    public BTFirmwareException() {
    }
}
