package com.honeywell.rfidservice.rfid;

/**
 * Receives the tags of an asynchronous inventory (RfidReader.read), batch by batch.
 */
public interface OnTagReadListener {
    void onTagRead(TagReadData[] tags);
}
