package com.honeywell.rfidservice.rfid;

/**
 * Frequency hop tables in kHz. The sled hops on 50 channels of 500 kHz from 902.75 MHz; a region's
 * table is the channels inside its band.
 */
public class FreqHopTable {
    /**
     * 902750 to 927250 in 500 kHz steps, so (927250 - 902750) / 500 + 1 = 50 channels.
     */
    public static final int[] ALL_AVAILABLE = channels(902750, 927250);

    /**
     * By the region's module region: NA and OPEN (Japan too) take every channel, China 920-925 MHz,
     * Korea 917-923.5 MHz; Europe's 865-868 MHz band and Unknown have none on this sled.
     */
    public static int[] get(Region region) {
        switch (region.getSilionRegion()) {
            case NA:
            case OPEN:
                // Cloned so a caller changing its copy leaves the shared table intact.
                return ALL_AVAILABLE.clone();
            case China:
                // (924750 - 920250) / 500 + 1 = 10 channels, and Korea below has 13.
                return channels(920250, 924750);
            case Korea:
                return channels(917250, 923250);
            default:
                return new int[0];
        }
    }

    /**
     * Both ends are included. If last - first is not a multiple of 500, the table stops below
     * last.
     */
    private static int[] channels(int first, int last) {
        int[] table = new int[(last - first) / 500 + 1];
        for (int i = 0; i < table.length; i++) {
            table[i] = first + i * 500;
        }
        return table;
    }
}
