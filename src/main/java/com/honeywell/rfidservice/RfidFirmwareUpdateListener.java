package com.honeywell.rfidservice;

/**
 * Told of a module firmware update's progress; passed through Reader.FirmwareLoad to the module.
 */
public interface RfidFirmwareUpdateListener {
}
