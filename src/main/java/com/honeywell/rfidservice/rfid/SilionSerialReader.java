/*
 * Adapts a vendor serial UHF reader object (Reader) to the RawReader interface. Parameter getters
 * and setters wrap values in one-element arrays or vendor structs, pass them to ParamGet/ParamSet
 * and check for MT_OK_ERR. Continuous reading goes read → setReadPlan → AsyncStartReading; a
 * FetchThread then polls the tag buffer every 50 ms and hands batches to the OnTagReadListener
 * until stopRead or release clears its run flag. Tag read, write and lock each install an EPC
 * filter, issue the command and clear the filter in a finally block. Carrier tests skip the
 * parameter API and exchange raw calibration frames through SendandRev, which parses and
 * CRC-checks each reply.
 */
package com.honeywell.rfidservice.rfid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import com.honeywell.rfidservice.Common;
import com.honeywell.rfidservice.utils.Log;
import com.norrilin.DataListener;
import com.norrilin.ParamNames;
import com.norrilin.ReaderException;
import com.norrilin.SimpleReadPlan;
import com.norrilin.TagProtocol;
import com.uhf.api.cls.R2000_calibration;
import com.uhf.api.cls.Reader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SilionSerialReader implements RawReader {

    private static final String TAG = "SilionSerialReader";
    private static final String DEFAULT_ACCESS_PWD = "00000000";
    /**
     * Upper bound on attempts for the write and read retry loops; each loop decrements before
     * testing, so a value of 4 gives exactly 4 calls at most.
     */
    private static final int CMD_TRY_MAX_COUNT = 4;

    /**
     * Set only by the constructor and nulled by release; after release every method that
     * dereferences it throws NullPointerException, which FetchThread catches in order to exit.
     */
    private Reader mSilionSerialReader;
    /**
     * Held weakly so this object does not keep the Context alive; writeFreqsToFlash silently skips
     * saving once the Context has been collected.
     */
    private WeakReference<Context> mRefContext;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * At most one thread is referenced here; startFetchThread replaces it and stopFetchThread only
     * flips its run flag.
     */
    private FetchThread mFetchThread;
    private DataListener mSilionListener;

    private long mPrevWriteTime;
    private OnTagReadListener mTagReadListener;

    /**
     * Builds the raw calibration command frames used by the carrier test and setCw.
     */
    R2000_calibration r2000pcmd = new R2000_calibration();

    /**
     * Starts a dedicated HandlerThread right away, so every instance owns a live thread until
     * release quits it.
     */
    public SilionSerialReader(Reader silionSerialReader, Context context) {
        mSilionSerialReader = silionSerialReader;

        mHandlerThread = new HandlerThread("RfidReader");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        mRefContext = new WeakReference<Context>(context);
    }

    @Override
    public boolean available() {
        // Goes false after release nulls the reader.
        return mSilionSerialReader != null;
    }

    @Override
    public void release() {
        // Stops polling first so the fetch loop is not mid-call when the reader is closed; the
        // loop also tolerates the null reader that follows.
        stopFetchThread();

        mHandlerThread.quit();
        mHandler.removeCallbacks(null);

        mSilionSerialReader.CloseReader();
        mSilionSerialReader = null;
    }

    @Override
    public boolean read() {

        TagReadOption option = new TagReadOption();
        option.setReadCount(true);
        option.setRssi(true);
        option.setAntennaId(true);
        option.setFrequency(true);
        option.setTimestamp(true);
        option.setProtocol(true);
        option.setData(true);

        return read(TagAdditionData.NONE, option);
    }

    @Override
    public boolean read(TagAdditionData dataType, TagReadOption option) {
        return read(makeReadPlan(dataType), option);
    }

    @Override
    public boolean read(TagReadOption option) {
        return read(TagAdditionData.NONE, option);
    }

    @Override
    public boolean stopRead() {
        // Flags the fetch thread before stopping the async inventory, so the poll loop exits after
        // its current pass; the return value does not report the outcome.
        stopFetchThread();
        mSilionSerialReader.AsyncStopReading();
        return false;
    }


    @Override
    public TagReadData[] syncRead(int duration) {
        return syncRead(TagAdditionData.NONE, duration);
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData dataType, int duration) {
        return syncRead(makeReadPlan(dataType), duration);
    }

    @Override
    public boolean setQ(int q) {
        // The parameter API takes arrays, so the single Q value is wrapped; true is returned only
        // when ParamSet reports MT_OK_ERR.
        int[] silionQ = {q};
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_POTL_GEN2_Q, silionQ);

        Log.i(TAG, "setQ q=" + q + " ret=" + err);

        if (err.equals(Reader.READER_ERR.MT_OK_ERR)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setTarget(int target) {
        // Same one-element array pattern as setQ, applied to the Gen2 target parameter.
        int[] silionTarget = {target};
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_POTL_GEN2_TARGET, silionTarget);

        Log.i(TAG, "setTarget target=" + target + " ret=" + err);

        if (err.equals(Reader.READER_ERR.MT_OK_ERR)) {
            return true;
        }

        return false;
    }

    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        mTagReadListener = listener;
    }

    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        // Clears the listener whatever object is passed in.
        mTagReadListener = null;
    }

    @Override
    public void setTagReadListener(ReadTagListener listener) {

    }

    @Override
    public void removeTagReadListener(ReadTagListener listener) {

    }

    @Override
    public int getProfile() throws RfidReaderException {

        // The device encodes the profile with a flag in the high nibble and the id in the low
        // nibble; for example, a raw value of 0x12 has high bits 0x10, so 2 is returned, while a
        // raw 0x02 yields -1.
        int[] data = {-1};
        Reader.READER_ERR err = mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_POTL_GEN2_TAGENCODING, data);

        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "getProfile()    " + err);
        }

        int modulationType = data[0];
        if ((modulationType & 0xf0) > 0) {
            return modulationType & 0xf;
        }

        return -1;
    }

    @Override
    public void setProfile(int profileId) throws RfidReaderException {

        // Mirrors getProfile's encoding by setting the 0x10 flag bit: profileId 2 is written as
        // 0x12. Errors are only logged, so callers get no exception on failure.
        int[] data = {profileId + 0x10};
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_POTL_GEN2_TAGENCODING, data);

        Log.i(TAG, "setProfile profileId=" + profileId + " ret=" + err);

        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "setProfile()    " + err);
        }
    }

    private Object getParam(String paramName) throws RfidReaderException {
        return null;
    }

    @Override
    public String getSoftwareVersion() throws RfidReaderException {

        try {
            // ReaderVersion is an inner class of the reader, so it must be created through the
            // reader instance; any exception yields an empty string.
            Reader.ReaderVersion version = mSilionSerialReader.new ReaderVersion();
            mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_READER_VERSION, version);
            return version.softwareVer;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public String getHardwareVersion() throws RfidReaderException {

        try {
            Reader.ReaderVersion version = mSilionSerialReader.new ReaderVersion();
            mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_READER_VERSION, version);
            return version.hardwareVer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void setRegion(String regionStr) throws RfidReaderException {
        // Converts the name with Region.get and then follows the same path as setRegion(Region),
        // including the preference save.
        final Region region = Region.get(regionStr);
        setRegion(region);
    }


    @Override
    public Region getRegion() throws RfidReaderException {

        /* Get region. */
        final Reader.Region_Conf[] pRegionStr = new Reader.Region_Conf[1];
        // Reads the device's current region code; if that read fails, Region.Unknown is returned
        // before the cached app choice is consulted.
        Reader.READER_ERR err = mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_FREQUENCY_REGION, pRegionStr);
        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "getRegion()    " + err);
            return Region.Unknown;
        }

        /* If previously region was set by app, just return the previous settings. */
        if (Common.regionId != -1) {
            // The cached index is used only if it is in range and its region maps to the exact
            // device code just read; otherwise the reverse lookup on the device code decides.
            if (Common.regionId < Region.values().length) {
                final Region region = Region.values()[Common.regionId];
                if (region.getSilionRegion_serialDevice() == pRegionStr[0]) {
                    return region;
                }
            }
        }

        return Region.getHonRegion_serialDevice(pRegionStr[0]);
    }

    @Override
    public void setRegion(Region region) throws RfidReaderException {

        // Order matters: doSetRegion throws on failure before Common.regionId is touched, so the
        // shared index changes only once the device has accepted the region.
        Log.d(TAG, "setRegion(" + region + ")");

		/* Setup frequency region. */
        doSetRegion(region);
        Common.regionId = Region.getIndex(region);

		/* Setup frequency hop table for current region. */
        final int[] defaultFreqHopTable = getEntireFreqHopTable(region);
        // Boxes the region's full default table into a list so the same list can be passed to both
        // doSetFreqHopTable and writeFreqsToFlash.
        final List<Integer> freqHopTable = new ArrayList<>();
        for (int freq : defaultFreqHopTable) {
            freqHopTable.add(freq);
        }

		/* Set default region frequency hop table except for Region-NA / Region-Europe / Region-China. */
        if (region != Region.NA && region != Region.Europe && region != Region.China) {
            // For NA, Europe and China the device's hop table is left as it is, yet the full
            // default table is still saved to preferences below.
            doSetFreqHopTable(freqHopTable);
        }

		/* Save frequency region and hoptable to preferences. */
        writeFreqsToFlash(freqHopTable);
    }

    @Override
    public void setFreqHopTable(List<Integer> freqHopTable) throws RfidReaderException {

		/* Setup frequency hop table. */
        doSetFreqHopTable(freqHopTable);

		/* Save frequency hoptable to preferences. */
        writeFreqsToFlash(freqHopTable);
    }

    @Override
    public int[] getFreqHopTable() throws RfidReaderException {

        Reader.HoptableData_ST hoptableData_st = mSilionSerialReader.new HoptableData_ST();
        Reader.READER_ERR err = mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_FREQUENCY_HOPTABLE, hoptableData_st);
        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "getFreqHopTable()    " + err);
            return new int[0];
        }

        // The vendor struct may hold a larger buffer, so only the first lenhtb entries are copied;
        // a failed read returns an empty array instead of throwing.
        int[] ret = new int[hoptableData_st.lenhtb];
        System.arraycopy(hoptableData_st.htb, 0, ret, 0, hoptableData_st.lenhtb);

        return ret;
    }

    @Override
    public AntennaPower[] getAntennaPower() throws RfidReaderException {

        Reader.AntPowerConf silionAPConf;

        try {
            silionAPConf = mSilionSerialReader.new AntPowerConf();
            // A non-OK result is only logged, and the struct is converted anyway; only exceptions
            // become RfidReaderException.
            Reader.READER_ERR err = mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_RF_ANTPOWER, silionAPConf);
            if (err != Reader.READER_ERR.MT_OK_ERR) {
                Log.e(TAG, "getAntennaPower()    " + err);
            }

        } catch (Exception e) {
            throw new RfidReaderException(e.getMessage());
        }


        return toHonAntPowerArray(silionAPConf);
    }

    @Override
    public void setAntennaPower(AntennaPower[] antennaPowers) throws RfidReaderException {
        try {

            // Every exception, including one raised while converting the array, is rethrown as
            // RfidReaderException carrying the original message.
            Reader.AntPowerConf silionAPConf = toSilionAntPowerArray(antennaPowers);
            Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_RF_ANTPOWER, silionAPConf);
            if (err != Reader.READER_ERR.MT_OK_ERR) {
                Log.e(TAG, "setAntennaPower()    " + err);
            }

        } catch (Exception e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    public boolean setDeviceBaudRate(int baudRate) throws RfidReaderException {
        // Any rate other than the two listed returns false without contacting the module; a module
        // rejection instead throws with the error name.
        if (baudRate != 115200 && baudRate != 230400) {
            return false;
        }

        /* Save the baud rate in the module. */
        Reader.Default_Param param = mSilionSerialReader.new Default_Param();
        // isdefault=false with key MTR_PARAM_SAVEINMODULE_BAUD tells the save-in-module parameter
        // to store the given baud value.
        param.isdefault = false;
        param.key = Reader.Mtr_Param.MTR_PARAM_SAVEINMODULE_BAUD;
        param.val = baudRate;
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_SAVEINMODULE, param);
        if (err != Reader.READER_ERR.MT_OK_ERR) {
            throw new RfidReaderException(err.toString());
        }

        return true;
    }

    @Override
    public void setSession(Gen2.Session session) throws RfidReaderException {

        try {
            // Sends the enum ordinal, so the Gen2.Session declaration order must match the
            // device's session numbering.
            int[] data = {session.ordinal()};
            Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_POTL_GEN2_SESSION, data);

            Log.i(TAG, "setSession s=" + session + " ret=" + err);

            if (err != Reader.READER_ERR.MT_OK_ERR) {
                Log.e(TAG, "setSession()    " + err);
            }

        } catch (Exception e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    @Override
    public Gen2.Session getSession() throws RfidReaderException {

        try {

            int[] data = {-1};
            Reader.READER_ERR err = mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_POTL_GEN2_SESSION, data);

            if (err == Reader.READER_ERR.MT_OK_ERR) {
                // Falls back to the first Session constant when the read fails or returns a value
                // outside the enum's range.
                if (data[0] < Gen2.Session.values().length) {
                    return Gen2.Session.values()[data[0]];
                }
            } else {
                Log.e(TAG, "getSession()    " + err);
            }

        } catch (Exception e) {
            throw new RfidReaderException(e.getMessage());
        }

        return Gen2.Session.values()[0];
    }

    @Override
    public void writeTagData(String accessPWD, boolean isLock, Gen2.LockBank lockBank, Gen2.LockType lockType,
                             int membank, int start, String pwd, String toWrite) throws RfidReaderException {
        // Dispatches on isLock: locking uses lockBank, lockType and pwd, while writing uses
        // membank, start, pwd and toWrite; accessPWD serves as the tag selector in both cases.
        if (isLock) {
            lockTag(accessPWD, lockBank, lockType, pwd);
        } else {
            writeTagData(accessPWD, membank, start, pwd, toWrite);
        }
    }

    @Override
    public void writeTagData(String epc, int membank, int start, String password, String toWrite)
            throws RfidReaderException {

        // A null or empty EPC or payload returns without writing and without raising an error.
        if (epc == null || epc.isEmpty() || toWrite == null || toWrite.isEmpty()) {
            return;
        }

        /* Return value of Silion API. */
        Reader.READER_ERR err = Reader.READER_ERR.MT_OK_ERR;

		/* Set Filter. */
        Reader.TagFilter_ST selA = getFilter(epc);
        // A filter failure throws before the try, so clearFiler is not reached in that case;
        // nothing was installed then.
        if (!setFilter(selA)) {
            Log.e(TAG, "Failed to set Filter before writing tag data!");
            throw new RfidReaderException("Failed to set Filter before writing tag data!");
        }

        try {

            int tryCount = CMD_TRY_MAX_COUNT;
            byte[] dataToWrite = hexStrToBytes(toWrite);
            // A null password becomes four zero bytes; a hex string goes through hexStrToBytes,
            // which pads odd lengths with a trailing 0.
            byte[] accessPWD = password == null ? new byte[4] : hexStrToBytes(password);
            do {
                // At most CMD_TRY_MAX_COUNT (4) attempts, stopping at the first MT_OK_ERR. A parse
                // error from hexStrToBytes is rethrown below, before any write.
                err = mSilionSerialReader.WriteTagData(1, (char) membank, start, dataToWrite,
                        dataToWrite.length, accessPWD, (short) 1000);
            } while (--tryCount > 0 && err != Reader.READER_ERR.MT_OK_ERR);

        } catch (Exception e) {
            e.printStackTrace();
            throw new RfidReaderException(e.getMessage());
        } finally {
            // Runs on success, on failure and on exception, so the filter never stays set for
            // later inventories.
            clearFiler();
        }

        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "writeTagData()    " + err);
            throw new RfidReaderException(err.toString());
        }
    }

    @Override
    public String readTagData(String selPara, int membank, int start, int len, String password)
            throws RfidReaderException {

        // Returns null without touching the device when no selector is given.
        if (selPara == null || selPara.isEmpty()) {
            return null;
        }

		/* Set Filter. */
        Reader.TagFilter_ST selA = getFilter(selPara);
        if (!setFilter(selA)) {
            Log.e(TAG, "Failed to set Filter before reading tag data!");
            throw new RfidReaderException("Failed to set Filter before reading tag data!");
        }

        try {

            // len counts 16-bit words, so the buffer holds len * 2 bytes; len 4 gives 8 bytes and
            // a 16-character hex result.
            byte[] tagData = new byte[len * 2];
            // Unlike the write and lock paths, a null password is passed to GetTagData as null
            // rather than as four zero bytes.
            byte[] accessPWD = password != null ? hexStrToBytes(password) : null;

            Reader.READER_ERR err = Reader.READER_ERR.MT_OK_ERR;
            int tryCount = CMD_TRY_MAX_COUNT;

            do {
                // Each attempt first waits a random 0–99 ms and re-applies the filter, then calls
                // GetTagData with a short 50 timeout.
                double v = Math.random() * 100;
                int RAND = (int) v;
                try {
                    Thread.sleep(RAND);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                setFilter(selA);

                err = mSilionSerialReader.GetTagData(1, (char) membank, start, len, tagData, accessPWD, (short) 50);

                Log.i(TAG, "readTagData trycount=" + tryCount + " Random=" + RAND);

            } while (--tryCount > 0 && err != Reader.READER_ERR.MT_OK_ERR);

            if (err != Reader.READER_ERR.MT_OK_ERR) {
                Log.e(TAG, "readTagData()    " + err);
                throw new RfidReaderException(err.toString());
            }

            // Converts the whole buffer to lowercase hex, two characters per byte.
            return toHexString(tagData);

        } finally {
			/* Clear Filter in anyway. */
            clearFiler();
        }
    }

    @Override
    public void lockTag(String selPara, Gen2.LockBank lockBank, Gen2.LockType lockType, String password)
            throws RfidReaderException {
        if (selPara == null || selPara.isEmpty()) {
            return;
        }

        /* Set Filter. */
        Reader.TagFilter_ST selA = getFilter(selPara);
        if (!setFilter(selA)) {
            Log.e(TAG, "Failed to set Filter before locking tag!");
            throw new RfidReaderException("Failed to set Filter before locking tag!");
        }

        try {

            Reader.Lock_Obj lockObj = null;
            Reader.Lock_Type locktype = null;

            // Each Gen2 bank maps to one vendor lock object, and each lock type to the matching
            // unlock, lock or permanent-lock code for that object.
            if (lockBank == Gen2.LockBank.ACCESS_PASSWORD) {
                lockObj = Reader.Lock_Obj.LOCK_OBJECT_ACCESS_PASSWD;
                if (lockType == Gen2.LockType.UNLOCK) {
                    locktype = Reader.Lock_Type.ACCESS_PASSWD_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    locktype = Reader.Lock_Type.ACCESS_PASSWD_LOCK;
                } else if (lockType == Gen2.LockType.PERMANENT_LOCK) {
                    locktype = Reader.Lock_Type.ACCESS_PASSWD_PERM_LOCK;
                }
            } else if (lockBank == Gen2.LockBank.KILL_PASSWORD) {
                lockObj = Reader.Lock_Obj.LOCK_OBJECT_KILL_PASSWORD;
                if (lockType == Gen2.LockType.UNLOCK) {
                    locktype = Reader.Lock_Type.KILL_PASSWORD_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    locktype = Reader.Lock_Type.KILL_PASSWORD_LOCK;
                } else if (lockType == Gen2.LockType.PERMANENT_LOCK) {
                    locktype = Reader.Lock_Type.KILL_PASSWORD_PERM_LOCK;
                }
            } else if (lockBank == Gen2.LockBank.EPC) {
                lockObj = Reader.Lock_Obj.LOCK_OBJECT_BANK1;
                if (lockType == Gen2.LockType.UNLOCK) {
                    locktype = Reader.Lock_Type.BANK1_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    locktype = Reader.Lock_Type.BANK1_LOCK;
                } else if (lockType == Gen2.LockType.PERMANENT_LOCK) {
                    locktype = Reader.Lock_Type.BANK1_PERM_LOCK;
                }
            } else if (lockBank == Gen2.LockBank.TID) {
                lockObj = Reader.Lock_Obj.LOCK_OBJECT_BANK2;
                if (lockType == Gen2.LockType.UNLOCK) {
                    locktype = Reader.Lock_Type.BANK2_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    locktype = Reader.Lock_Type.BANK2_LOCK;
                } else if (lockType == Gen2.LockType.PERMANENT_LOCK) {
                    locktype = Reader.Lock_Type.BANK2_PERM_LOCK;
                }
            } else if (lockBank == Gen2.LockBank.USER) {
                lockObj = Reader.Lock_Obj.LOCK_OBJECT_BANK3;
                if (lockType == Gen2.LockType.UNLOCK) {
                    locktype = Reader.Lock_Type.BANK3_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    locktype = Reader.Lock_Type.BANK3_LOCK;
                } else if (lockType == Gen2.LockType.PERMANENT_LOCK) {
                    locktype = Reader.Lock_Type.BANK3_PERM_LOCK;
                }
            } else {
                // Thrown for any lockBank outside the five handled; the catch below turns it into
                // RfidReaderException with the same message.
                throw new ReaderException("Wrong Bank");
            }

            byte[] accessPWD = password == null ? new byte[4] : hexStrToBytes(password);
            // The lock object code is narrowed to a byte and the lock type code to a short, as
            // LockTag expects.
            Reader.READER_ERR err = mSilionSerialReader.LockTag(1, (byte) lockObj.value(), (short) locktype.value(), accessPWD, (short) 1000);
            if (err != Reader.READER_ERR.MT_OK_ERR) {
                throw new RfidReaderException(err.toString());
            }
        } catch (Exception e) {
            // Every failure, including the RfidReaderException thrown just above, is rewrapped
            // here with its message, and the filter is then cleared.
            throw new RfidReaderException(e.getMessage());
        } finally {
            clearFiler();
        }
    }

    @Override
    public void killTag(String epc, String password)
            throws RfidReaderException {

    }

    private void setOperatingAntenna(int antennaID) throws RfidReaderException {
        setParam(ParamNames.Reader_Tagop_Antenna, antennaID);
    }

    @Override
    public String getLocateEPC() {
        return null;
    }

    @Override
    public void setLocateEPC(String epc) {

    }

    @Override
    public float getTemperature() throws RfidReaderException {

        try {

            int[] temperature = {0};

            // The device reports an integer that is widened to float; a non-OK result or any
            // exception yields 0.0f.
            Reader.READER_ERR err = mSilionSerialReader.ParamGet(Reader.Mtr_Param.MTR_PARAM_RF_TEMPERATURE, temperature);
            if (err == Reader.READER_ERR.MT_OK_ERR) {
                return temperature[0];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0.0f;
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        return FreqHopTable.get(region);
    }

    private static byte[] hexStrToBytes(final String hexString) throws RfidReaderException {
        // Odd-length input gets a trailing '0'; for example, "ABC" becomes "ABC0" and yields
        // {0xAB, 0xC0}. An empty string yields an empty array.
        final String temp = (hexString.length() % 2 != 0) ? hexString + "0" : hexString;
        final int size = temp.length() / 2;
        final byte[] byteArray = new byte[size];
        try {
            for (int index = 0; index < size; index++) {
                final String str = temp.substring(index * 2, index * 2 + 2);
                final int intValue = Integer.parseInt(str, 16);
                byteArray[index] = (byte) intValue;
            }
        } catch (Exception e) {
            // Any non-hex pair makes Integer.parseInt fail, which surfaces as this single format
            // error.
            throw new RfidReaderException("Hex string format error!");
        }

        return byteArray;
    }


    private static short[] bytesToShorts(final byte[] byteArray) throws RfidReaderException {

        // Pairs bytes big-endian; {0x12, 0x34, 0x56, 0x78} becomes {0x1234, 0x5678}. An odd byte
        // count throws.
        if (byteArray.length % 2 != 0) {
            throw new RfidReaderException("Hex string format error!");
        }

        final int size = byteArray.length / 2;
        final short[] shortArray = new short[size];
        for (short i = 0; i < size; i++) {
            shortArray[i] |= byteArray[2 * i] & 0xFF;
            shortArray[i] <<= 8;
            shortArray[i] |= byteArray[2 * i + 1] & 0xFF;
        }

        return shortArray;
    }

    private static short[] hexStrToShorts(final String hexString) throws RfidReaderException {
        // No padding here: an odd trailing character is dropped, and if that leaves an odd byte
        // count, bytesToShorts throws. For example, "123456" gives 3 bytes and is rejected.
        final int size = hexString.length() / 2;
        final byte[] byteArray = new byte[size];
        try {
            for (int index = 0; index < size; index++) {
                final String str = hexString.substring(index * 2, index * 2 + 2);
                final int intValue = Integer.parseInt(str, 16);
                byteArray[index] = (byte) intValue;
            }
        } catch (Exception e) {
            throw new RfidReaderException("Hex string format error!");
        }

        return bytesToShorts(byteArray);
    }

    /**
     * Sets power and frequency through setCw, then sends the carrier command with flag 1. Success
     * is judged from the reply's opCode byte, not from SendandRev's return code.
     */
    void startCarrierTest(int power, int frequency) throws RfidReaderException {
        try {
            setCw(power, frequency);
            MsgObj rev = new MsgObj();
            byte bOpen = 1;
            byte[] carrierCmd = r2000pcmd.GetSendCmd(R2000_calibration.R2000cmd.carrier, new byte[]{bOpen});
            SendandRev(carrierCmd, 1000, rev);
            if (rev.opCode[0] == 0) {
                throw new RfidReaderException("Error");
            }
        } catch (Exception ex) {
            // Wraps with toString, so the message includes the exception class name as well as its
            // text.
            throw new RfidReaderException(ex.toString());
        }
    }

    /**
     * Same exchange as startCarrierTest but with flag 0, and without touching power or frequency.
     */
    void stopCarrierTest() throws RfidReaderException {
        try {
            byte bClose = 0;
            MsgObj rev = new MsgObj();
            byte[] carrierCmd = r2000pcmd.GetSendCmd(R2000_calibration.R2000cmd.carrier, new byte[]{bClose});
            SendandRev(carrierCmd, 1000, rev);
            if (rev.opCode[0] == 0) {
                throw new RfidReaderException("Error");
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.toString());
        }
    }

    private class FetchThread extends Thread {
        /**
         * Cleared from other threads by startFetchThread and stopFetchThread; the loop reads it at
         * the top of each pass and again after the count call.
         */
        private boolean mRun = true;

        @Override
        public void run() {
            super.run();
            while (mRun) {

                try {
                    if (mSilionSerialReader == null) {
                        break;
                    }

                    // The count comes back through a one-element array; AsyncGetNextTag is then
                    // called that many times, stopping at the first failure.
                    final int[] tagCount = {0};

                    Reader.READER_ERR err = mSilionSerialReader.AsyncGetTagCount(tagCount);
                    // Checking the flag again drops the batch if a stop arrived during
                    // AsyncGetTagCount, so no listener call happens after a stop that was seen.
                    if (mRun) {
                        if (err == Reader.READER_ERR.MT_OK_ERR) {

                            final List<Reader.TAGINFO> tags = new ArrayList<>();
                            for (int i = 0; i < tagCount[0]; i++) {
                                final Reader.TAGINFO taginfo = mSilionSerialReader.new TAGINFO();
                                err = mSilionSerialReader.AsyncGetNextTag(taginfo);
                                if (err == Reader.READER_ERR.MT_OK_ERR) {
                                    tags.add(taginfo);
                                } else {
                                    break;
                                }
                            }

                            // Fires for every successful poll, even when the batch is empty.
                            if (mTagReadListener != null) {
                                mTagReadListener.onTagRead(convertTagReadDatas(tags));
                            }
                        }
                    }

                    try {
                        // A fixed 50 ms pause sets the polling rate; an interrupt only cuts one
                        // pause short and does not end the loop.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (NullPointerException e) {
                    Log.e(TAG, "Reader is null!");
                    break;
                }
            }
        }
    }

    private TagReadData[] convertTagReadDatas(List<Reader.TAGINFO> tags) {

        // Keeps the device's order, one TagReadData per TAGINFO.
        TagReadData[] tagReadDatas = new TagReadData[tags.size()];
        for (int i = 0; i < tagReadDatas.length; i++) {
            tagReadDatas[i] = new TagReadData(tags.get(i));
        }

        return tagReadDatas;
    }

    private void TagsBufferResh(String epc, Reader.TAGINFO tfs) {
        if (epc.length() < 24) {
            String.format("%-24s", epc);
        }

        short embededDataLen = tfs.EmbededDatalen;
        if (embededDataLen > 0) {
            char[] out = new char[embededDataLen * 2];
            mSilionSerialReader.Hex2Str(tfs.EmbededData, embededDataLen, out);
            String.valueOf(out);
        }
    }

    private void startFetchThread() {
        // The previous thread is only flagged, not joined; it ends after its current pass, so two
        // threads can overlap briefly.
        if (mFetchThread != null) {
            mFetchThread.mRun = false;
        }

        mFetchThread = new FetchThread();
        mFetchThread.start();
    }

    private void stopFetchThread() {
        if (mFetchThread != null) {
            mFetchThread.mRun = false;
        }
    }

    public static String toHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // Masks to 0–255 and zero-pads single digits; for example, {0x0A, 0xFF} becomes
            // "0aff".
            int bInt = 0x000000ff & b;
            if (bInt < 0x10) {
                builder.append("0");
            }

            builder.append(Integer.toHexString(bInt));
        }

        return builder.toString();
    }

    private boolean read(SimpleReadPlan readPlan, TagReadOption option) {

        // The embedded-data setting must be in place before AsyncStartReading, because it decides
        // what each tag report carries.
        setReadPlan(readPlan);

        final int[] antennaIDs = {1}; //单天线
        Reader.READER_ERR opt = mSilionSerialReader.AsyncStartReading(antennaIDs, antennaIDs.length, option.getSilionOption());
        Log.i(TAG, "read()    opt is: " + option.getSilionOption() + "    ret is: " + opt.toString());
        // The fetch thread starts only once the async start succeeds, so a failed start leaves no
        // poller running.
        if (opt != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "read()    " + opt);
            return false;
        }
        startFetchThread();

        return true;
    }

    private TagReadData[] syncRead(SimpleReadPlan readPlan, int duration) {

        setReadPlan(readPlan);

        final int[] antennaIDs = {1}; //单天线
        final int[] spectralIntensdistance = {0};

        // duration is narrowed to short, so values above 32767 wrap; the tag count comes back in
        // the one-element array.
        final Reader.READER_ERR err = mSilionSerialReader.TagInventory_Raw(antennaIDs,
                antennaIDs.length,
                (short) duration,
                spectralIntensdistance
        );

        Log.i(TAG, "syncRead()    ret is: " + err.toString());
        if (err == Reader.READER_ERR.MT_OK_ERR) {
            final List<Reader.TAGINFO> data = new ArrayList<>();

            // Pulls exactly the reported number of tags from the buffer, stopping at the first
            // failed GetNextTag; a failed inventory returns an empty array.
            for (int i = 0; i < spectralIntensdistance[0]; i++) {
                final Reader.TAGINFO tfs = mSilionSerialReader.new TAGINFO();
                if (mSilionSerialReader.GetNextTag(tfs) == Reader.READER_ERR.MT_OK_ERR) {
                    data.add(tfs);
                } else {
                    break;
                }
            }

            return convertTagReadDatas(data);
        }

        return new TagReadData[0];
    }

    private SimpleReadPlan makeReadPlan(TagAdditionData dataType) {

        Log.d(TAG, "makeReadPlan()    dataType = " + dataType);

        com.norrilin.Gen2.MemBankE memBankE = null;
        int startAddr = 0;
        int len = 0;

        // Start addresses and lengths are in 16-bit words; EPC_BANK reads 6 words from word 2,
        // USER_BANK reads 32 words from word 0.
        switch (dataType) {
            case NONE:
                break;
            case EPC_BANK:
                memBankE = com.norrilin.Gen2.MemBankE.EPC;
                startAddr = 2;
                len = 6;
                break;
            case TID_BANK:
                memBankE = com.norrilin.Gen2.MemBankE.TID;
                startAddr = 0;
                len = 6;
                break;
            case USER_BANK:
                memBankE = com.norrilin.Gen2.MemBankE.USER;
                startAddr = 0;
                len = 32;
                break;
            case RESERVED_BANK:
                memBankE = com.norrilin.Gen2.MemBankE.RESERVED;
                startAddr = 2;
                len = 2;
                break;
            default:
                break;
        }

        if (memBankE != null) {
            // ReadData takes a byte count, so words are doubled: 32 user words become 64, which
            // still fits in a byte. NONE yields a null plan, which setReadPlan turns into bytecnt
            // 0.
            com.norrilin.Gen2.ReadData readData = new com.norrilin.Gen2.ReadData(memBankE, startAddr, (byte) (len * 2));
            return new SimpleReadPlan(new int[]{1}, TagProtocol.TagProtocolE.Gen2, null, readData, 10);
        }

        return null;
    }

    private Reader.TagFilter_ST getFilter(String epc) throws RfidReaderException {
        byte[] filterData = hexStrToBytes(epc);

        /* Match the EPC bank starting at bit address 32. */
        Reader.TagFilter_ST selA = mSilionSerialReader.new TagFilter_ST();
        selA.fdata = filterData;
        // flen is in bits, so a 12-byte EPC gives a 96-bit mask.
        selA.flen = filterData.length * 8;
        selA.bank = com.norrilin.Gen2.MemBankE.EPC.ordinal();
        selA.startaddr = 32;

        return selA;
    }

    private boolean setFilter(Reader.TagFilter_ST selA) {

        // Returns false rather than throwing; each caller decides whether a failure is fatal.
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_TAG_FILTER, selA);
        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "Failed to set filter while reading tag data: " + err);
            return false;
        }

        return true;
    }

    private void setPassword(String password) throws RfidReaderException {

        try {

            // A null password is replaced by the class default before the Gen2Password is built.
            if (password == null) {
                password = DEFAULT_ACCESS_PWD;
            }

            com.norrilin.Gen2.Gen2Password pwd = new com.norrilin.Gen2.Gen2Password(password);
            setParam(ParamNames.Reader_Gen2_AccessPassword, pwd);

        } catch (ReaderException e) {
            throw new RfidReaderException(e.GetMessage());
        }
    }

    private void setParam(String paramName, Object data) throws RfidReaderException {
    }

    private void setReadPlan(SimpleReadPlan readPlan) {

        final Reader.EmbededData_ST embededData_st = mSilionSerialReader.new EmbededData_ST();

        if (readPlan == null) {
            embededData_st.bytecnt = 0;
        } else {
            // Assumes the plan's first operation is a Gen2 ReadData, which holds for plans built
            // by makeReadPlan; Len is already a byte count.
            com.norrilin.Gen2.ReadData readData = (com.norrilin.Gen2.ReadData) readPlan.TOP();
            embededData_st.accesspwd = null;
            embededData_st.bank = readData.Bank.ordinal();
            embededData_st.startaddr = readData.WordAddress;
            embededData_st.bytecnt = readData.Len;
        }

        try {
            // Failures are logged and swallowed, so a read can still start with stale
            // embedded-data settings.
            Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_TAG_EMBEDEDDATA, embededData_st);
            if (err != Reader.READER_ERR.MT_OK_ERR) {
                Log.e(TAG, "setReadPlan()    " + err);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void resetRfTransceiver() {
    }

    private void doSetRegion(Region region) throws RfidReaderException {

        Log.d(TAG, "doSetRegion(" + region + ")");

        // Unlike most setters here, a device rejection throws, which keeps setRegion from updating
        // state after a failed change.
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_FREQUENCY_REGION, region.getSilionRegion_serialDevice());
        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "setRegion()    " + err);
            throw new RfidReaderException(err.toString());
        }
    }

    private void doSetFreqHopTable(List<Integer> freqHopTable) throws RfidReaderException {

        Log.d(TAG, "doSetFreqHopTable()    list size = " + freqHopTable.size());

        // Unboxes into a plain int array; a null element would throw NullPointerException during
        // unboxing.
        final int[] data = new int[freqHopTable.size()];
        for (int i = 0; i < freqHopTable.size(); i++) {
            data[i] = freqHopTable.get(i);
        }

        final Reader.HoptableData_ST hoptableData_st = mSilionSerialReader.new HoptableData_ST();
        hoptableData_st.lenhtb = data.length;
        hoptableData_st.htb = data;
        Reader.READER_ERR err = mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_FREQUENCY_HOPTABLE, hoptableData_st);
        if (err != Reader.READER_ERR.MT_OK_ERR) {
            Log.e(TAG, "doSetFreqHopTable()    " + err);
            throw new RfidReaderException(err.toString());
        }
    }

    private void clearFiler() {
        // Passing null removes the filter; the result is not checked.
        mSilionSerialReader.ParamSet(Reader.Mtr_Param.MTR_PARAM_TAG_FILTER, null);
    }

    private Reader.AntPowerConf toSilionAntPowerArray(AntennaPower[] honAntLists) {

        Reader.AntPowerConf antPowerConf = mSilionSerialReader.new AntPowerConf();
        // A null or empty input yields a freshly constructed conf with no antennas filled in.
        if (honAntLists == null || honAntLists.length == 0) {
            return antPowerConf;
        }

        int honAntLen = honAntLists.length;
        antPowerConf.antcnt = honAntLen;
        for (int i = 0; i < honAntLen; i++) {

            Reader.AntPower antPower = mSilionSerialReader.new AntPower();
            // Antenna ids are 1-based here; powers are narrowed to short.
            antPower.antid = i + 1;
            antPower.readPower = (short) honAntLists[i].readPower;
            antPower.writePower = (short) honAntLists[i].writePower;
            antPowerConf.Powers[i] = antPower;
        }

        return antPowerConf;
    }

    private AntennaPower[] toHonAntPowerArray(Reader.AntPowerConf silionAntLists) {

        if (silionAntLists == null || silionAntLists.antcnt == 0) {
            return new AntennaPower[0];
        }

        int antListLen = silionAntLists.antcnt;
        AntennaPower[] antLists = new AntennaPower[antListLen];
        for (int i = 0; i < antListLen; i++) {
            // Each entry is built with the array position i, starting at 0, as its first argument.
            antLists[i] = new AntennaPower(i, silionAntLists.Powers[i].readPower, silionAntLists.Powers[i].writePower);
        }

        return antLists;
    }


    private void setCw(int c, int f) throws RfidReaderException {
        try {
            // First sends the engineering test sub-command that sets test antenna power, then
            // waits one second before the frequency command.
            R2000_calibration.ENGTest_DATA data = r2000pcmd.new ENGTest_DATA((byte) R2000_calibration.SubCmd.SetTestAntPow.Value(), 1, c);
            byte[] testpower = r2000pcmd.GetSendCmd(R2000_calibration.R2000cmd.ENGTEST, data.ToByteData());
            MsgObj rev = new MsgObj();
            SendandRev(testpower, 1000, rev);
            if (rev.opCode[0] == 0) {
                throw new RfidReaderException("Error");
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.toString());
        }

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        try {
            List<Byte> data2 = new ArrayList<Byte>();
            // The frequency payload is four zero bytes from the shifted hertz value, followed by f
            // in the byte order produced by intTobytes.
            int hertz = 0;
            data2.add((byte) (hertz));
            data2.add((byte) (hertz >> 8));
            data2.add((byte) (hertz >> 16));
            data2.add((byte) (hertz >> 24));

            List<Byte> freq = R2000_calibration.bytesTolistbytes(R2000_calibration.intTobytes(f));

            data2.addAll(freq);
            byte[] testfreq = r2000pcmd.GetSendCmd(R2000_calibration.R2000cmd.SetTestFre, R2000_calibration.ListBtobytes(data2));

            MsgObj rev = new MsgObj();
            this.SendandRev(testfreq, 1000, rev);
            if (rev.opCode[0] == 0) {
                throw new RfidReaderException("Error");
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.toString());
        }
    }

    /**
     * Sixteen-entry table that drives calcCrc's four-bits-at-a-time update.
     */
    static private int[] crcTable = {
            0, 4129, 8258, 12387, 16516, 20645, 24774, 28903, 33032, 37161, 41290, 45419, 49548, 53677, 57806, 61935};

    /**
     * Starts at 0xFFFF and folds each byte in two nibbles, high first, indexing the table with the
     * top four bits of the running value and masking to 16 bits after each step.
     */
    static private short calcCrc(byte[] data, int offset, int length) {
        int crc = 0xFFFF;

        for (int index = offset; index < offset + length; ++index) {
            byte value = data[index];

            crc = (crcTable[crc >> 12] ^ (crc << 4 | value >> 4 & 15)) & 0xffff;
            crc = (crcTable[crc >> 12] ^ (crc << 4 | value >> 0 & 15)) & 0xffff;
        }

        return (short) crc;
    }

    private void writeFreqsToFlash(List<Integer> freqHopTable) {

        Context context = mRefContext.get();
        if (context == null) {
            return;
        }

        // Joins the table with commas; for example, [915250, 915750] is stored as "915250,915750"
        // alongside the current region index.
        StringBuilder freqs = new StringBuilder();
        for (int i = 0; i < freqHopTable.size(); ++i) {
            if (i != 0) {
                freqs.append(",");
            }

            freqs.append(freqHopTable.get(i));
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("__freqs", freqs.toString());
        editor.putInt("__regionId", Common.regionId);

        // commit writes synchronously, so this blocks the calling thread until the preferences are
        // stored.
        editor.commit();
    }

    /**
     * Holds one received frame split by field, in the order SOH, length, opcode, two status bytes,
     * data, and two CRC bytes.
     */
    public class MsgObj {
        public byte soh[] = new byte[1];
        public byte dataLen[] = new byte[1];
        public byte opCode[] = new byte[1];
        public byte status[] = new byte[2];
        public byte crc[] = new byte[2];
        public byte data[] = new byte[250];

        public byte[] getcheckcrcdata() {
            // Builds the bytes covered by the CRC, leaving out SOH and the CRC itself; dataLen 2
            // gives 6 bytes: length, opcode, status0, status1, data0, data1.
            byte[] body = new byte[dataLen[0] + 4];
            body[0] = dataLen[0];
            body[1] = opCode[0];
            body[2] = status[0];
            body[3] = status[1];
            int index = 4;
            for (int i = 0; i < dataLen[0]; i++) {
                body[index++] = data[i];
            }
            return body;
        }
    }

    private byte calSubCrc(byte[] data, int start, int end) {
        // Adds signed bytes and keeps the low 8 bits; for example, {0x01, 0x02} gives 3.
        int sum = 0;
        for (int i = start; i < end; i++) {
            sum += data[i];
        }
        return (byte) (sum & 0xFF);
    }


    private long mDataValidCheckTime = 0;
    private int mDataValidCheckCount = 0;


    /**
     * Returns 0 only when a full frame arrives with a matching CRC; otherwise it returns 0xFEFD,
     * 0xFEFE (when TestModLive fails) or MT_IO_ERR's value. Each field is read in wire order with
     * a 1000 ms timeout.
     */
    private int SendandRev(byte[] sd, int timeout, MsgObj rev) {
        Reader.READER_ERR ret = Reader.READER_ERR.MT_OK_ERR;

        int len = sd.length;
        int sendcode = mSilionSerialReader.DataTransportSend(sd, len, timeout);

        if (sendcode != 0) {
            return 0xFEFD;
        }

        //rev SOH 1byte
        System.out.print("revd:");
        int reccode = mSilionSerialReader.DataTransportRecv(rev.soh, 1, 1000);
        System.out.print(Reader.bytes_Hexstr(rev.soh));
        // Receive codes -2 and -3 return at once; -1 maps to MT_IO_ERR; -4 (timeout) flushes the
        // link and then probes the module.
        if (reccode == -2 || reccode == -3) {
            return 0xFEFD;
        } else if (reccode == -1) {
            //fail

            return Reader.READER_ERR.MT_IO_ERR.value();
        } else if (reccode == -4) {
            //time out
            ret = FlushDummyData2Mod();
            if (ret != Reader.READER_ERR.MT_OK_ERR) {
                return Reader.READER_ERR.MT_IO_ERR.value();
            }

            ret = TestModLive();
            if (ret != Reader.READER_ERR.MT_OK_ERR) {
                //module not live
                return 0xFEFE;
            } else {
                return 0xFEFD;
            }

        } else {
            // A start byte other than 0xFF means the stream is out of step, so the link is flushed
            // and 0xFEFD is returned.
            if ((rev.soh[0] & 0xff) != 0xff) {
                ret = FlushDummyData2Mod();
                if (ret != Reader.READER_ERR.MT_OK_ERR) {
                    return Reader.READER_ERR.MT_IO_ERR.value();
                }
                return 0xFEFD;
            }
        }
        //rev data_len 1byte
        reccode = mSilionSerialReader.DataTransportRecv(rev.dataLen, 1, 1000);
        if (reccode == -1) {
            return 0xFEFD;
        }

        System.out.print(Reader.bytes_Hexstr(rev.dataLen));
        //rev op_code 1byte
        reccode = mSilionSerialReader.DataTransportRecv(rev.opCode, 1, 1000);
        if (reccode == -1) {
            return 0xFEFD;
        }

        System.out.print(Reader.bytes_Hexstr(rev.opCode));
        //rev status 2byte
        reccode = mSilionSerialReader.DataTransportRecv(rev.status, 2, 1000);
        if (reccode == -1) {
            return 0xFEFD;
        }

        System.out.print(Reader.bytes_Hexstr(rev.status));
        //rev data
        if (rev.dataLen[0] > 0) {
            reccode = mSilionSerialReader.DataTransportRecv(rev.data, rev.dataLen[0], 1000);
            if (reccode == -1) {
                return 0xFEFD;
            }

            byte[] tmp = new byte[rev.dataLen[0]];
            System.arraycopy(rev.data, 0, tmp, 0, rev.dataLen[0]);
            System.out.print(Reader.bytes_Hexstr(tmp));
        }
        //rev crc 2byte
        reccode = mSilionSerialReader.DataTransportRecv(rev.crc, 2, 1000);
        if (reccode == -1) {
            return 0xFEFD;
        }

        System.out.println(Reader.bytes_Hexstr(rev.crc));
        // The received CRC is read big-endian and compared with calcCrc_short over
        // getcheckcrcdata; on a mismatch the link is flushed.
        short crc_ty = (short) ((rev.crc[0] & 0xFF) << 8 | (rev.crc[1] & 0xFF));
        short calcrc = R2000_calibration.calcCrc_short(rev.getcheckcrcdata());
        if (calcrc != crc_ty) {
            ret = FlushDummyData2Mod();
            if (ret != Reader.READER_ERR.MT_OK_ERR) {
                return Reader.READER_ERR.MT_IO_ERR.value();
            }
            return 0xFEFD;
        }
        return 0;
    }

    Reader.READER_ERR FlushDummyData2Mod() {
        // Sends a fixed 255-byte buffer whose first two bytes are set and the rest zero, and
        // returns MT_OK_ERR whatever DataTransportSend reports.
        byte[] flush = new byte[255];

        flush[0] = (byte) 0xFF;
        flush[1] = (byte) 0xFA;
        flush[2] = (byte) 0x00;
        for (int i = 3; i < flush.length; i++) {
            flush[i] = (byte) 0x00;
        }

        mSilionSerialReader.DataTransportSend(flush, flush.length, 2000);
        return Reader.READER_ERR.MT_OK_ERR;
    }

    Reader.READER_ERR TestModLive() {
        Reader.READER_ERR ret = Reader.READER_ERR.MT_OK_ERR;
        // Sends a fixed five-byte frame, reads five bytes, then reads sohbuf[1] + 2 more. Only a
        // -1 from either receive counts as failure.
        byte[] sd = {(byte) 0xFF, (byte) 0x00, (byte) 0x03, (byte) 0x1D, (byte) 0x0C};
        byte[] sohbuf = new byte[50];
        byte[] databuf = new byte[50];

        mSilionSerialReader.DataTransportSend(sd, sd.length, 1000);

        if (mSilionSerialReader.DataTransportRecv(sohbuf, 5, 1000) == -1) {

            return Reader.READER_ERR.MT_CMD_FAILED_ERR;

        }

        if (mSilionSerialReader.DataTransportRecv(databuf, sohbuf[1] + 2, 1000) == -1) {

            return Reader.READER_ERR.MT_CMD_FAILED_ERR;

        }

        return ret;
    }
}
