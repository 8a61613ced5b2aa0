package com.honeywell.rfidservice;

/**
 * The result of checking a Bluetooth firmware file.
 */
public enum BTFirmwareErrorCode {
    VALID_FILE,
    INVALID_FILE,
    UNSIGNED_FILE
}
