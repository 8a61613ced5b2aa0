package com.honeywell.rfidservice.rfid;

/**
 * Switches the sled's beeper for the locate mode (TagLocateBeeper).
 */
public interface TagBeeperListener {
    void onLocateTagBeeper(boolean buzz, int volume, int freq);
}
