package com.honeywell.rfidservice.rfid;

/**
 * Told by a reader of each inventory batch and of the locate mode (RSSI of the located tag).
 */
public interface ReadTagListener {
    void onInventoryTag();

    void onLocateTagRead(int rssi);

    void onStartLocateTag();

    void onStopLocateTag();
}
