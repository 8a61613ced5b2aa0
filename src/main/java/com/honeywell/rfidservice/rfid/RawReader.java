/*
 * Declares the operations of the reader that sits behind RfidReader: starting and stopping
 * inventories, reading, writing, locking and killing tags, and radio settings such as antenna
 * power, hop table, region, profile, session, Q and target. Most settings and tag-access methods
 * report failure with RfidReaderException, while the inventory calls and setQ and setTarget return
 * false instead.
 */
package com.honeywell.rfidservice.rfid;

import java.util.List;

/**
 * A reader behind RfidReader: SilionBleReader (BLE or USB sled) or SilionSerialReader (serial module).
 */
interface RawReader {
    boolean available();

    void setOnTagReadListener(OnTagReadListener listener);

    void removeOnTagReadListener(OnTagReadListener listener);

    void setTagReadListener(ReadTagListener listener);

    void removeTagReadListener(ReadTagListener listener);

    boolean read();

    /**
     * The option is a TagReadOption bit mask of the fields the module reports with each tag.
     */
    boolean read(TagReadOption option);

    /**
     * TagAdditionData names the memory bank also read with each tag; NONE reads none.
     */
    boolean read(TagAdditionData d, TagReadOption option);

    boolean stopRead();

    /**
     * The count argument sets how many tags the synchronous read handles, with or without an extra
     * bank.
     */
    TagReadData[] syncRead(int count);

    TagReadData[] syncRead(TagAdditionData d, int count);

    void killTag(String epc, String pwd) throws RfidReaderException;

    void lockTag(String epc, Gen2.LockBank lockBank, Gen2.LockType lockType, String pwd) throws RfidReaderException;

    void writeTagData(String epc, boolean lock, Gen2.LockBank lockBank, Gen2.LockType lockType,
                      int memBank, int startWord, String pwd, String data) throws RfidReaderException;

    void writeTagData(String epc, int memBank, int startWord, String pwd, String data) throws RfidReaderException;

    String readTagData(String epc, int memBank, int wordAddress, int wordCount, String pwd) throws RfidReaderException;

    void setAntennaPower(AntennaPower[] antennaList) throws RfidReaderException;

    AntennaPower[] getAntennaPower() throws RfidReaderException;

    /**
     * Takes the hop table as a list of frequencies in kHz, as FreqHopTable builds them;
     * getFreqHopTable returns them as an array.
     */
    void setFreqHopTable(List<Integer> table) throws RfidReaderException;

    int[] getFreqHopTable() throws RfidReaderException;

    /**
     * Unlike getFreqHopTable, it declares no RfidReaderException and takes the region as an
     * argument.
     */
    int[] getEntireFreqHopTable(Region region);

    void setRegion(String region) throws RfidReaderException;

    void setRegion(Region region) throws RfidReaderException;

    Region getRegion() throws RfidReaderException;

    void setProfile(int profile) throws RfidReaderException;

    int getProfile() throws RfidReaderException;

    /**
     * The session's ordinal is the module's session number.
     */
    void setSession(Gen2.Session session) throws RfidReaderException;

    Gen2.Session getSession() throws RfidReaderException;

    boolean setQ(int q);

    boolean setTarget(int target);

    /**
     * The RSSI of the tag chosen here reaches EventListener.onReceivedFindingTag and
     * ReadTagListener.onLocateTagRead.
     */
    void setLocateEPC(String epc);

    String getLocateEPC();

    String getHardwareVersion() throws RfidReaderException;

    String getSoftwareVersion() throws RfidReaderException;

    float getTemperature() throws RfidReaderException;

    void release();
}
