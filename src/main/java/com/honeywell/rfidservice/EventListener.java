package com.honeywell.rfidservice;

import com.honeywell.rfidservice.rfid.RfidReader;
import com.peltanex.UsbPort;

/**
 * Told by RfidService of the connection, the reader it creates and the sled's trigger and buttons.
 */
public interface EventListener {
    void onDeviceConnected(String device);

    void onDeviceDisconnected(String device);

    void onUsbDeviceAttached(UsbPort port);

    void onUsbDeviceDetached(UsbPort port);

    /**
     * On the main thread; reader is null when creating it failed.
     */
    void onReaderCreated(boolean success, RfidReader reader);

    /**
     * true when the trigger is pressed, false when released (RFID mode).
     */
    void onRfidTriggered(boolean triggered);

    void onTriggerModeSwitched(TriggerMode mode);

    /**
     * The RSSI of the tag being located (RfidReader.setLocateEPC).
     */
    void onReceivedFindingTag(int rssi);
}
