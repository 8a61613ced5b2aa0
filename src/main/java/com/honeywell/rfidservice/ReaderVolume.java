package com.honeywell.rfidservice;

/**
 * The tag beeper's volume; the ordinal is the level, 0 silent.
 */
public enum ReaderVolume {
    /**
     * Reordering these constants changes the level each one stands for.
     */
    MUTE,
    LOW,
    MEDIUM,
    HIGH
}
