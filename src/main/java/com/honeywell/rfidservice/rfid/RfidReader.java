/*
 * Wraps one RawReader and forwards each RawReader call to it. Each forwarding method first checks
 * that a reader is attached; when none is, void methods do nothing and getters return null, false,
 * 0 or 0f instead of throwing. The wrapped reader is swapped through setRawReader, which releases
 * the previous one, and is cleared by release. Private helpers reach features that only certain
 * concrete reader classes offer, choosing them by instanceof.
 */
package com.honeywell.rfidservice.rfid;

import java.util.List;

public class RfidReader implements RawReader {

    private static final String TAG = "RfidReader";
    /**
     * The current backend; null means no reader, and every public method treats that as a quiet
     * no-op.
     */
    private RawReader mRawReader;

    private boolean check() {
        return mRawReader != null;
    }

    /**
     * Only a SilionSerialReader can change baud rate; any other reader, no reader, or a
     * RfidReaderException (printed, not rethrown) gives false.
     */
    private boolean setDeviceBaudRate(int baud_rate) {
        if (check()) {
            if (mRawReader instanceof SilionSerialReader) {
                try {return ((SilionSerialReader)mRawReader).setDeviceBaudRate(baud_rate);} catch (RfidReaderException e) {e.printStackTrace();}
            }
        }
        return false;
    }

    /**
     * Releases the old reader only when a different instance is passed, so setting the same reader
     * twice keeps it alive; passing null releases and detaches the current one.
     */
    private void setRawReader(RawReader reader) {
        if (mRawReader != null && mRawReader != reader) mRawReader.release();
        mRawReader = reader;
    }

    /**
     * Only SilionBleReader and SilionSerialReader support a carrier test; with any other reader
     * type, or none, the call does nothing.
     */
    private void startCarrierTest(int frequency, int power) throws RfidReaderException {
        if (check()) {
            if (mRawReader instanceof SilionBleReader) {
                ((SilionBleReader)mRawReader).startCarrierTest(power, frequency);
            } else if (mRawReader instanceof SilionSerialReader) {
                ((SilionSerialReader)mRawReader).startCarrierTest(power, frequency);
            }
        }
    }

    /**
     * Uses the same type dispatch as startCarrierTest, so a test started on one reader type is
     * stopped on that same type.
     */
    private void stopCarrierTest() throws RfidReaderException {
        if (check()) {
            if (mRawReader instanceof SilionBleReader) {
                ((SilionBleReader)mRawReader).stopCarrierTest();
            } else if (mRawReader instanceof SilionSerialReader) {
                ((SilionSerialReader)mRawReader).stopCarrierTest();
            }
        }
    }

    /**
     * Applies the same test as check() and exposes it publicly, so callers can learn whether their
     * calls will reach a reader.
     */
    @Override
    public boolean available() {
        return mRawReader != null;
    }

    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        if (check()) mRawReader.setOnTagReadListener(listener);
    }

    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        if (check()) mRawReader.removeOnTagReadListener(listener);
    }

    @Override
    public void setTagReadListener(ReadTagListener listener) {
        if (check()) mRawReader.setTagReadListener(listener);
    }

    @Override
    public void removeTagReadListener(ReadTagListener listener) {
        if (check()) mRawReader.removeTagReadListener(listener);
    }

    /**
     * Returns false with no reader, the same value an attached reader may return on failure.
     */
    @Override
    public boolean read(TagReadOption option) {
        if (!check()) return false;
        return mRawReader.read(option);
    }

    @Override
    public boolean stopRead() {
        if (!check()) return false;
        return mRawReader.stopRead();
    }

    @Override
    public boolean read(TagAdditionData d, TagReadOption option) {
        if (!check()) return false;
        return mRawReader.read(d, option);
    }

    @Override
    public boolean read() {
        if (!check()) return false;
        return mRawReader.read();
    }

    @Override
    public void killTag(String taegetEPC, String pwd) throws RfidReaderException {
        if (check()) mRawReader.killTag(taegetEPC, pwd);
    }

    @Override
    public void lockTag(String targeEPC, Gen2.LockBank lockBank, Gen2.LockType lockOption, String pwd)
            throws RfidReaderException {
        if (check()) mRawReader.lockTag(targeEPC, lockBank, lockOption, pwd);
    }

    @Override
    public void writeTagData(String targetEPC, boolean lock, Gen2.LockBank lockBank, Gen2.LockType lockOption,
                             int memBank, int startWord, String pwd, String data) throws RfidReaderException {
        // Does nothing when no reader is attached, like the other methods.
        // When lock is true, data, memBank and startWord are ignored and only the lock is applied.
        if (!check()) return;
        if (!lock)
            mRawReader.writeTagData(targetEPC, memBank, startWord, pwd, data);
        else
            mRawReader.lockTag(targetEPC, lockBank, lockOption, pwd);
    }

    @Override
    public void writeTagData(String targetEPC, int memBank, int startWord, String pwd, String writeData)
            throws RfidReaderException {
        if (check()) mRawReader.writeTagData(targetEPC, memBank, startWord, pwd, writeData);
    }

    /**
     * Returns null, not an empty array, when no reader is attached, so callers must check for
     * null.
     */
    @Override
    public TagReadData[] syncRead(TagAdditionData d, int count) {
        if (!check()) return null;
        return mRawReader.syncRead(d, count);
    }

    @Override
    public TagReadData[] syncRead(int count) {
        if (!check()) return null;
        return mRawReader.syncRead(count);
    }

    @Override
    public void setAntennaPower(AntennaPower[] antennaList) throws RfidReaderException {
        if (check()) mRawReader.setAntennaPower(antennaList);
    }

    @Override
    public void setFreqHopTable(List<Integer> fhtable) throws RfidReaderException {
        if (check()) mRawReader.setFreqHopTable(fhtable);
    }

    @Override
    public void setLocateEPC(String targetEPC) {
        if (check()) mRawReader.setLocateEPC(targetEPC);
    }

    @Override
    public boolean setTarget(int target) {
        if (!check()) return false;
        return mRawReader.setTarget(target);
    }

    @Override
    public void setProfile(int profile) throws RfidReaderException {
        if (check()) mRawReader.setProfile(profile);
    }

    @Override
    public void setRegion(String region) throws RfidReaderException {
        if (check()) mRawReader.setRegion(region);
    }

    @Override
    public void setRegion(Region region) throws RfidReaderException {
        if (check()) mRawReader.setRegion(region);
    }

    /**
     * Getters give null with no reader; exceptions from an attached reader still propagate to the
     * caller.
     */
    @Override
    public AntennaPower[] getAntennaPower() throws RfidReaderException {
        return !check() ? null : mRawReader.getAntennaPower();
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        return !check() ? null : mRawReader.getEntireFreqHopTable(region);
    }

    @Override
    public int[] getFreqHopTable() throws RfidReaderException {
        return !check() ? null : mRawReader.getFreqHopTable();
    }

    @Override
    public String getHardwareVersion() throws RfidReaderException {
        return (!check()) ? null : mRawReader.getHardwareVersion();
    }

    @Override
    public String getLocateEPC() {
        return !check() ? null : mRawReader.getLocateEPC();
    }

    @Override
    public int getProfile() throws RfidReaderException {
        // Falls back to 0 when no reader is attached.
        return !check() ? 0 : mRawReader.getProfile();
    }

    @Override
    public Region getRegion() throws RfidReaderException {
        return !check() ? null : mRawReader.getRegion();
    }

    @Override
    public String getSoftwareVersion() throws RfidReaderException {
        return !check() ? null : mRawReader.getSoftwareVersion();
    }

    @Override
    public float getTemperature() throws RfidReaderException {
        // Falls back to 0f when no reader is attached.
        return !check() ? 0f : mRawReader.getTemperature();
    }

    @Override
    public Gen2.Session getSession() throws RfidReaderException {
        return !check() ? null : mRawReader.getSession();
    }

    @Override
    public boolean setQ(int q) {
        if (!check()) return false;
        return mRawReader.setQ(q);
    }

    @Override
    public void setSession(Gen2.Session session) throws RfidReaderException {
        if (check()) mRawReader.setSession(session);
    }

    @Override
    public String readTagData(String targetEPC, int memBank, int wordAddress, int wordCount, String pwd)
            throws RfidReaderException {
        return !check() ? null : mRawReader.readTagData(targetEPC, memBank, wordAddress, wordCount, pwd);
    }

    /**
     * Clears the reference after releasing it, so later calls become no-ops and a second release
     * does nothing.
     */
    @Override
    public void release() {
        if (check()) {
            mRawReader.release();
            mRawReader = null;
        }
    }

}
