/*
 * Maps each selectable regulatory region, keyed by a display name, to a region value in two reader
 * libraries: a com.norrilin RegionE and a Reader.Region_Conf used for serial devices. Every lookup
 * scans values() in declaration order and falls back to Unknown when nothing matches. Many entries
 * share the same library values, so the reverse lookups return the first declared match rather
 * than a unique one.
 */
package com.honeywell.rfidservice.rfid;

import com.uhf.api.cls.Reader;

public enum Region {

    /**
     * Declaration order matters because both reverse lookups and getIndex depend on it; for
     * example, RegionE.NA maps back to NA, not Algeria, because NA is declared first.
     */
    China("China", com.norrilin.Region.RegionE.China, Reader.Region_Conf.RG_PRC),
    NA("NA", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Europe("Europe", com.norrilin.Region.RegionE.Europe3, Reader.Region_Conf.RG_EU3),
    Algeria("Algeria", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    ANZ("ANZ", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Bangladesh("Bangladesh", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Brazil("Brazil", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    BruneiDarussalam("Brunei Darussalam", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Chile("Chile", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    HongKong("Hong Kong", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    India("India", com.norrilin.Region.RegionE.Europe3, Reader.Region_Conf.RG_EU3),
    Indonesia("Indonesia", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Israel("Israel", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Korea("Korea", com.norrilin.Region.RegionE.Korea, Reader.Region_Conf.RG_KR),
    Malaysia("Malaysia", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Peru("Peru", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Russian("Russian", com.norrilin.Region.RegionE.Europe3, Reader.Region_Conf.RG_EU3),
    Singapore("Singapore", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    SouthAfrica("South Africa", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Taiwan("Taiwan", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Thailand("Thailand", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    VenezuelaRB("Venezuela, RB", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Vietnam("Vietnam", com.norrilin.Region.RegionE.NA, Reader.Region_Conf.RG_NA),
    Morocco("Morocco", com.norrilin.Region.RegionE.Europe3, Reader.Region_Conf.RG_EU3),
    /**
     * Japan shares the OPEN values and is declared before OPEN, so a reverse lookup of OPEN
     * returns Japan and never the OPEN entry.
     */
    Japan("Japan", com.norrilin.Region.RegionE.OPEN, Reader.Region_Conf.RG_OPEN),
    /**
     * Returned by every lookup that finds no match.
     */
    Unknown("Unknown", com.norrilin.Region.RegionE.Unknown, Reader.Region_Conf.RG_NONE),
    OPEN("OPEN", com.norrilin.Region.RegionE.OPEN, Reader.Region_Conf.RG_OPEN);

    private String mName;
    private com.norrilin.Region.RegionE mSilionRegion;
    private Reader.Region_Conf mSilionRegion_serialDevice;

    Region(String name, com.norrilin.Region.RegionE region, Reader.Region_Conf region_serialDevice) {
        mName = name;
        mSilionRegion = region;
        mSilionRegion_serialDevice = region_serialDevice;
    }

    /**
     * Matches the display name exactly and case-sensitively; for example, "Hong Kong" finds
     * HongKong but "HongKong" does not, and null or an unknown name yields Unknown.
     */
    public static Region get(String name) {
        for (Region region : Region.values()) {
            if (region.mName.equals(name)) {
                return region;
            }
        }
        return Unknown;
    }

    /**
     * Compares RegionE values by identity; for example, Europe3 returns Europe, the first of
     * Europe, India, Russian and Morocco.
     */
    static Region getHonRegion(com.norrilin.Region.RegionE region) {
        for (Region honRegion : Region.values()) {
            if (honRegion.getSilionRegion() == region) {
                return honRegion;
            }
        }
        return Unknown;
    }

    /**
     * Does the same scan on the serial-device value, so RG_EU3 also returns Europe and RG_NONE
     * returns Unknown.
     */
    static Region getHonRegion_serialDevice(Reader.Region_Conf region) {
        for (Region honRegion : Region.values()) {
            if (honRegion.getSilionRegion_serialDevice() == region) {
                return honRegion;
            }
        }
        return Unknown;
    }

    /**
     * Returns the declaration position, which equals ordinal(); a null region matches nothing and
     * yields 0, the same result as China.
     */
    static int getIndex(Region region) {
        for (int index = 0; index < Region.values().length; index++) {
            if (Region.values()[index] == region) {
                return index;
            }
        }
        return 0;
    }

    public String getName() {
        return mName;
    }

    com.norrilin.Region.RegionE getSilionRegion() {
        return mSilionRegion;
    }

    Reader.Region_Conf getSilionRegion_serialDevice() {
        return mSilionRegion_serialDevice;
    }
}
