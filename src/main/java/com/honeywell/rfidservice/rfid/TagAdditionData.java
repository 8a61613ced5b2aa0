package com.honeywell.rfidservice.rfid;

/**
 * The memory bank read with each tag of an inventory, if any.
 */
public enum TagAdditionData {
    NONE("None"),
    RESERVED_BANK("Reserved"),
    EPC_BANK("EPC"),
    TID_BANK("TID"),
    USER_BANK("User");

    private final String mName;

    /**
     * mName is the exact text get() matches.
     */
    TagAdditionData(String name) {
        mName = name;
    }

    /**
     * By name ("None", "Reserved", "EPC", "TID", "User"); NONE for any other.
     */
    public static TagAdditionData get(String name) {
        // The match is case-sensitive, so "epc" or null gives NONE.
        for (TagAdditionData data : values()) {
            if (data.mName.equals(name)) {
                return data;
            }
        }
        return NONE;
    }
}
