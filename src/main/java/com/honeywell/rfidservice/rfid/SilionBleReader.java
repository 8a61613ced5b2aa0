/*
 * Wraps a library `Reader` behind the `RawReader` interface. It turns calls into that reader's
 * parameter settings, read plans, EPC tag filters and lock actions, and turns its results and
 * `ReaderException`s into this package's types. Tag access methods (read, write, kill, lock) set
 * antenna 1 and the access password, filter on the given EPC, and retry the library call.
 * Inventory runs either synchronously through `syncRead` or asynchronously through `read` and
 * `stopRead`, with one `DataListener` forwarding batches. Both paths feed a watchdog that posts a
 * transceiver reset to a private `HandlerThread` when data stops arriving. Region and hop-table
 * changes also write a frequency bitmap to device flash, and carrier test frames are built by
 * patching fixed byte templates with values and checksums.
 */
package com.honeywell.rfidservice.rfid;

import android.os.Handler;
import android.os.HandlerThread;

import com.miderix.api.cls.Comm_Bluetooth;
import com.drarilor.inf.Communication;
import com.honeywell.HoneyCMDHelper;
import com.honeywell.rfidservice.Common;
import com.honeywell.rfidservice.rfid.Gen2.LockBank;
import com.honeywell.rfidservice.rfid.Gen2.LockType;
import com.honeywell.rfidservice.rfid.Gen2.Session;
import com.honeywell.rfidservice.utils.Log;
import com.norrilin.AntPower;
import com.norrilin.DataListener;
import com.norrilin.Functional;
import com.norrilin.Gen2.DynamicQ;
import com.norrilin.Gen2.Gen2LockAction;
import com.norrilin.Gen2.Gen2Password;
import com.norrilin.Gen2.Gen2TagFilter;
import com.norrilin.Gen2.MemBankE;
import com.norrilin.Gen2.Q;
import com.norrilin.Gen2.ReadData;
import com.norrilin.Gen2.SessionE;
import com.norrilin.Gen2.StaticQ;
import com.norrilin.Gen2.TargetE;
import com.norrilin.ParamNames;
import com.norrilin.Reader;
import com.norrilin.ReaderException;
import com.norrilin.Region.RegionE;
import com.norrilin.SimpleReadPlan;
import com.norrilin.TagProtocol.TagProtocolE;
import com.peltanex.UsbCommunication;

import java.util.ArrayList;
import java.util.List;

public class SilionBleReader implements RawReader {
    private static final String TAG = "RfidReader";
    private static final String DEFAULT_ACCESS_PWD = "00000000";
    /**
     * Total attempts per tag access call, counting the first. With 2, `leftRetry` goes 2 to 1 on
     * the first failure and 1 to 0 on the second, which then rethrows that failure's message.
     */
    private static final int CMD_TRY_MAX_COUNT = 2;

    private Reader mSilionReader;
    /**
     * Gets converted batches from asynchronous reads, and only while it is non-null;
     * `removeOnTagReadListener` clears it without unregistering the library listener.
     */
    private OnTagReadListener mTagReadListener;
    private DataListener mSilionListener;
    /**
     * Gets locate start/stop events, per-tag locate RSSI, and inventory events from both the
     * synchronous and asynchronous paths.
     */
    private ReadTagListener locateListener;
    /**
     * True exactly while `locateEPC` is non-empty, as set in `setLocateEPC`; `release` clears it.
     */
    private boolean isLocating;
    private String locateEPC = "";
    /**
     * Time of the last flash write that was not skipped; `writeFreqsToFlash` drops calls made
     * within 50 ms of it.
     */
    private long mPrevWriteTime;

    /**
     * Consecutive `syncRead` calls that returned zero tags. Reset to 0 by any non-empty result,
     * and also when it reaches 5 and a reset is posted.
     */
    private int mDataValidCheckCount = 0;
    /**
     * 0 before any asynchronous read, the start time once `read` begins one, and -1 after the
     * listener forwards a non-empty batch. `stopRead` resets the transceiver only while it still
     * holds a positive start time.
     */
    private long mDataValidCheckTime = 0;

    /**
     * Background thread whose looper runs the posted transceiver resets, so the reset call is not
     * made on the caller's thread.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    public SilionBleReader(Reader silionReader) {
        setSilionReader(silionReader);

        // The thread must be started before its looper is taken for the `Handler`.
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * Packs byte pairs big-endian into 16-bit words, e.g. `{0x12, 0x34, 0xAB, 0xCD}` gives
     * `{0x1234, 0xABCD}`; an odd byte count throws.
     */
    private static short[] bytesToShorts( byte[] src) throws RfidReaderException {
        if (src.length % 2 != 0)
            throw new RfidReaderException("Hex string format error!");
        short dest[] = new short[src.length / 2];
        for (int i = 0; i < dest.length; i++) {
            // Masking with `0xFF` stops sign extension, so byte `0xAB` becomes `0x00AB` rather
            // than `0xFFAB` before the shift.
            dest[i] = (short) (src[i * 2] & 0xFF);
            dest[i] = (short) (dest[i] << 8 | (src[i * 2 + 1] & 0xFF));
        }
        return dest;
    }

    /**
     * Parses two hex characters per byte, then pairs the bytes into words, e.g. "12345678" gives
     * `{0x1234, 0x5678}`. Six hex characters give three bytes, which `bytesToShorts` rejects.
     */
    private static short[] hexStrToShorts(String s) throws RfidReaderException {
        byte dest[] = new byte[s.length() / 2];
        int v;
        for (int i = 0; i < dest.length; i++) {
            try {
                // A pair that is not hex makes `parseInt` throw, and that is reported as a format
                // error.
                v = Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
                dest[i] = (byte) v;
            } catch (Exception e) {
                throw new RfidReaderException("Hex string format error!");
            }
        }
        return bytesToShorts(dest);
    }

    /**
     * Sixteen-entry lookup indexed by the top four bits of the running 16-bit value in `calcCrc`.
     */
    private static final int[] crcTable = {
            0x0000, 0x1021, 0x2042, 0x3063, 0x4084, 0x50A5, 0x60C6, 0x70E7,
            0x8108, 0x9129, 0xA14A, 0xB16B, 0xC18C, 0xD1AD, 0xE1CE, 0xF1EF,
    };

    /**
     * Runs a 16-bit value from `0xFFFF` over `p[off]` to `p[off+len-1]`, one nibble at a time,
     * high nibble first. Each step looks up the table by the value's top four bits, shifts the
     * value left by 4, ORs in the nibble, masks to 16 bits and XORs in the looked-up entry.
     */
    private static short calcCrc(byte[] p, int off, int len) {
        int i;
        int crc = 0xFFFF;
        // `len` now serves as the exclusive end index.
        len += off;
        for (i = off; i < len; i++) {
            int icrc;
            icrc = crcTable[crc >> 12];
            crc <<= 4;
            // The mask drops the sign bits that `>>` copies in for negative bytes, leaving just
            // the high nibble.
            crc |= (p[i] >> 4) & 0xf;
            // Masking before the XOR keeps the value within 16 bits, so the next `crc >> 12` is 0
            // to 15, a valid table index.
            crc &= 0xFFFF;
            crc ^= icrc;
            icrc = crcTable[crc >> 12];
            crc <<= 4;
            crc |= (p[i] >> 0) & 0xf;
            crc &= 0xFFFF;
            crc ^= icrc;
        }
        return (short) crc;
    }

    /**
     * Command frame templates sent as they stand except where `startCarrierTest` patches them. The
     * two non-final arrays are instance fields changed in place, so each call overwrites the
     * values and checksums of the previous call.
     */
    private byte[] bSetCarrierPower = {(byte) 0xFF, 0x17, (byte) 0xAA, 0x4D, 0x6F, 0x64, 0x75, 0x6C, 0x65, 0x74, 0x65, 0x63, 0x68, (byte) 0xAA,  0x04, 0x0C,  0x00,0x00,0x00,0x01, 0x00, 0x00, 0x05, (byte) 0xDC , (byte) 0x9C, (byte)0xBB, 0x3F, (byte)0xE4};
    private byte[] bSetCarrierFreq = {(byte) 0xFF, 0x16, (byte) 0xAA, 0x4D, 0x6F, 0x64, 0x75, 0x6C, 0x65, 0x74, 0x65, 0x63, 0x68, (byte) 0xAA, 0x27, 0x00, 0x00, 0x00, 0x00, 0x00, 0x0D, (byte) 0xF9, 0x26, (byte) 0xFD, (byte) 0xBB, (byte) 0xEA, (byte) 0x95, };
    private byte[] bStartCarrierTest = {(byte) 0xff, 0x0f, (byte) 0xaa, 0x4d, 0x6f, 0x64, 0x75, 0x6c, 0x65, 0x74, 0x65, 0x63, 0x68, (byte) 0xaa, 0x31, 0x01, (byte) 0xdc, (byte) 0xbb, 0x26, (byte) 0x89, };
    private static final byte[] bStopCarrierTest = {(byte) 0xFF, 0x0F, (byte) 0xAA, 0x4D, 0x6F, 0x64, 0x75, 0x6C, 0x65, 0x74, 0x65, 0x63, 0x68, (byte) 0xAA, 0x31, 0x00, (byte) 0xDB, (byte) 0xBB, 0x31, (byte) 0xA8, };

    /**
     * Sums `p[off]` up to `p[len-1]` (`len` is an end index here) as signed bytes and keeps the
     * low 8 bits. For example, `0x01` and `0xFF` give 1 + (-1) = 0, the same as the unsigned 0x100
     * masked to 0x00.
     */
    private byte calSubCrc(byte[] p, int off, int len) {
        int nSum = 0;
        for (int i = off; i < len; ++i) {
            nSum += p[i];
        }
        return (byte)(nSum & 0xFF);
    }

    /**
     * Power goes big-endian into bytes 22–23, e.g. 1500 = `0x05DC` gives `0x05`, `0xDC`. Frequency
     * goes into bytes 20–22 as three big-endian bytes. Each frame then gets an 8-bit sum over its
     * bytes from 13 up to the value's end, and a 16-bit `calcCrc` value stored high byte first.
     */
    void startCarrierTest(int power, int freq){
        bSetCarrierPower[22] = (byte) (power >> 8 & 0xff);
        bSetCarrierPower[23] = (byte) (power & 0xff);
        byte cCheckSum = calSubCrc(bSetCarrierPower, 13, 24);
        bSetCarrierPower[24] = cCheckSum;
        // The 16-bit check covers bytes 1 to 25, which include the sum byte at 24, so the sum must
        // be stored first.
        short wCheckSum = calcCrc(bSetCarrierPower, 1, 25);
        bSetCarrierPower[26] = (byte) (wCheckSum >> 8 & 0xff);
        bSetCarrierPower[27] = (byte) (wCheckSum & 0xff);

        bSetCarrierFreq[20] = (byte) (freq >> 16 & 0xff);
        bSetCarrierFreq[21] = (byte) (freq >> 8 & 0xff);
        bSetCarrierFreq[22] = (byte) (freq & 0xff);
        cCheckSum = calSubCrc(bSetCarrierFreq, 13, 23);
        bSetCarrierFreq[23] = cCheckSum;
        wCheckSum = calcCrc(bSetCarrierFreq, 1, 24);
        bSetCarrierFreq[25] = (byte) (wCheckSum >> 8 & 0xff);
        bSetCarrierFreq[26] = (byte) (wCheckSum & 0xff);
        // Requires the reader's communication to be a `Comm_Bluetooth`; any other type makes this
        // cast throw `ClassCastException`.
        Comm_Bluetooth comm = (Comm_Bluetooth) mSilionReader.getCommunication();
        // Frames go out in order: power, then frequency, then start, each to the same write
        // characteristic.
        comm.writeCharacteristic(bSetCarrierPower, HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_RFID_WRITE_CMD);
        comm.writeCharacteristic(bSetCarrierFreq, HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_RFID_WRITE_CMD);
        comm.writeCharacteristic(bStartCarrierTest, HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_RFID_WRITE_CMD);

    }

    /**
     * Sends the fixed stop frame; does nothing once `release` has set the reader to null.
     */
    void stopCarrierTest(){
        if (mSilionReader != null) {
            Comm_Bluetooth comm = (Comm_Bluetooth) mSilionReader.getCommunication();
            comm.writeCharacteristic(bStopCarrierTest, HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_RFID_WRITE_CMD);
        }
    }
    /**
     * An odd-length string gets a trailing '0', so "ABC" becomes "ABC0" and yields `{0xAB, 0xC0}`;
     * an empty string yields an empty array.
     */
    private static byte[] hexStrToBytes(String s) throws RfidReaderException {
        if (s.length() % 2 != 0) {
            s = s + "0";
        }
        byte dest[] = new byte[s.length() / 2];
        int v;
        for (int i = 0; i < dest.length; i++) {
            try {
                v = Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
                dest[i] = (byte) v;
            } catch (Exception e) {
                throw new RfidReaderException("Hex string format error!");
            }
        }
        return dest;
    }

    /**
     * Matches the EPC bank from bit offset 32 (`0x20`) over the EPC's full bit length, e.g. 24 hex
     * characters become 12 bytes and 96 bits.
     */
    private Gen2TagFilter getFilter(String epc) throws RfidReaderException {
        byte[] tag = hexStrToBytes(epc);
        return new Gen2TagFilter(MemBankE.EPC, 0x20, tag, tag.length * 8);
    }

    /**
     * Picks the bank, start word and word count to read along with each tag, on antenna 1. `NONE`
     * and any unlisted value return null, which `setReadPlan` turns into a plain antenna-1 plan.
     */
    private SimpleReadPlan makeReadPlan(TagAdditionData dataType) {
        Log.d(TAG, "makeReadPlan()    dataType = " + dataType);
        int[] ants = {1};
        MemBankE bank = null;
        int wordAddr = 0;
        // Word counts are held in a byte, so the largest count that fits is 127; the cases use 2,
        // 6 and 32.
        byte len = 0;
        switch (dataType) {
            case RESERVED_BANK:
                bank = MemBankE.RESERVED;
                wordAddr = 2;
                len = 2;
                break;
            case EPC_BANK:
                bank = MemBankE.EPC;
                wordAddr = 2;
                len = 6;
                break;
            case TID_BANK:
                bank = MemBankE.TID;
                wordAddr = 0;
                len = 6;
                break;
            case USER_BANK:
                bank = MemBankE.USER;
                wordAddr = 0;
                len = 32;
                break;
            case NONE:
            default:
        }
        // A null result means no extra bank read is attached to the inventory.
        if (bank != null) {
            ReadData data = new ReadData(bank, wordAddr, len);
            return new SimpleReadPlan(ants, TagProtocolE.Gen2, null, data, 10);
        }
        return null;
    }

    /**
     * Only the library exception's message is carried into the `RfidReaderException`.
     */
    private void setParam(String key, Object value) throws RfidReaderException {
        try {
            mSilionReader.paramSet(key, value);
        } catch (ReaderException ex) {
            throw new RfidReaderException(ex.GetMessage());
        }
    }

    private Object getParam(String key) throws RfidReaderException {
        try {
            return mSilionReader.paramGet(key);
        } catch (ReaderException ex) {
            throw new RfidReaderException(ex.GetMessage());
        }
    }

    private void setPassword(String password) throws RfidReaderException {
        try {
            // A null password falls back to `DEFAULT_ACCESS_PWD`.
            String accPwdStr = (password == null) ? DEFAULT_ACCESS_PWD : password;
            Gen2Password pwd = new Gen2Password(accPwdStr);
            setParam(ParamNames.Reader_Gen2_AccessPassword, pwd);
        } catch (ReaderException ex) {
            throw new RfidReaderException(ex.GetMessage());
        }
    }

    private void setOperatingAntenna(int ant) throws RfidReaderException {
        setParam(ParamNames.Reader_Tagop_Antenna, ant);
    }

    /**
     * A failure here is only printed and not reported, so the caller's read still starts.
     */
    private void setReadPlan(SimpleReadPlan plan) {
        if (plan == null) {
            int[] ants = {1};
            plan = new SimpleReadPlan(ants);
        }
        try {
            mSilionReader.paramSet(ParamNames.Reader_Read_Plan, plan);
        } catch (ReaderException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTagReadListener(ReadTagListener listener) {
        locateListener = listener;
    }

    /**
     * Builds a bitmap of enabled frequencies: byte 0 holds `Common.regionId`, then bit `i % 8` of
     * byte `i / 8 + 1` marks entry `i` of `FreqHopTable.ALL_AVAILABLE`. For example, 50 entries
     * give 7 bitmap bytes plus 1, and entry 9 sets bit 1 of byte 2.
     */
    private void writeFreqsToFlash(List<Integer> freqList) {
        Log.d(TAG, "======== writeFreqsToFlash() ========");

        long curTime = System.currentTimeMillis();
        // Requests within 50 ms of the last accepted one are dropped without any write.
        if ((curTime - mPrevWriteTime) < 50) {
            return;
        }
        mPrevWriteTime = curTime;

        final int total = FreqHopTable.ALL_AVAILABLE.length;
        // Rounds the bit count up to whole bytes and adds one byte for the region index.
        byte[] flashValue = new byte[(total / 8) + ((total % 8 == 0) ? 0 : 1) + 1];
        flashValue[0] = (byte) Common.regionId;

        boolean isFreqOn = false;
        for (int i = 0; i < FreqHopTable.ALL_AVAILABLE.length; i++) {
            int freq = FreqHopTable.ALL_AVAILABLE[i];
            isFreqOn = false;
            for (Integer integer : freqList) {
                // `integer` is unboxed here, so the frequencies are compared by value.
                if (integer == freq) {
                    isFreqOn = true;
                    break;
                }
            }
            int arrayIdx = (i / 8) + 1;
            byte byteOffest = (byte) (i % 8);
            if (isFreqOn) {
                Log.d(TAG, "Found freq: " + freq + "    array idx : " + arrayIdx + "    byte offset : " + byteOffest);
                flashValue[arrayIdx] |= (1 << byteOffest);
            }
        }

        Communication comm = mSilionReader.getCommunication();
        // Exact class comparison, so a subclass of either class matches neither branch and nothing
        // is written, though the bitmap is still logged.
        if (comm.getClass().equals(Comm_Bluetooth.class)) {
            ((Comm_Bluetooth) comm).wirteFlash(flashValue);
        } else if (comm.getClass().equals(UsbCommunication.class)) {
            ((UsbCommunication) comm).writeCommand(flashValue);
        }
        Log.hexViewer(TAG, flashValue);
    }

    /**
     * Unboxes the list into an `int[]` for the hop-table parameter; an empty list sends an empty
     * array.
     */
    private void doSetFreqHopTable(List<Integer> freqList) throws RfidReaderException {
        Log.d(TAG, "doSetFreqHopTable()    list size = " + freqList.size());

        int[] array = new int[freqList.size()];
        for (int i = 0; i < freqList.size(); i++) {
            array[i] = freqList.get(i);
        }
        setParam(ParamNames.Reader_Region_HopTable, array);
    }

    private void doSetRegion(Region region) throws RfidReaderException {
        Log.d(TAG, "doSetRegion(" + region + ")");
        setParam(ParamNames.Reader_Region_Id, region.getSilionRegion());
    }

    @Override
    public boolean available() {
        return (mSilionReader != null);
    }

    /**
     * The lock flag picks one path: locking ignores `bank`, `wordPtr` and `hexData`; writing
     * ignores the lock arguments.
     */
    @Override
    public void writeTagData(String epc, boolean lock, LockBank lockBank, LockType lockType, int bank, int wordPtr, String password, String hexData) throws RfidReaderException {
        if (lock) {
            lockTag(epc, lockBank, lockType, password);
        } else {
            writeTagData(epc, bank, wordPtr, password, hexData);
        }
    }

    /**
     * Antenna and password are set before the EPC is parsed, so they stay changed even when
     * `getFilter` rejects the EPC.
     */
    @Override
    public void writeTagData(String epc, int bank, int wordPtr, String password, String hexData) throws RfidReaderException {
        setOperatingAntenna(1);
        setPassword(password);

        Gen2TagFilter filter = getFilter(epc);
        for(int leftRetry = CMD_TRY_MAX_COUNT;;) {
            try{
                // `bank` indexes `MemBankE.values()` by position. `hexData` is parsed on each
                // attempt, and a format error escapes at once because only `ReaderException` is
                // retried.
                mSilionReader.WriteTagMemWords(filter, MemBankE.values()[bank], wordPtr, hexStrToShorts(hexData));
                break;
            } catch (ReaderException readerException) {
                if(--leftRetry < 1) {
                    throw new RfidReaderException(readerException.GetMessage());
                }
            }
        }
    }

    /**
     * Reads `length` words from `wordPtr` of the chosen bank on the tag matching `epc`, retrying
     * once, and returns them as a hex string.
     */
    @Override
    public String readTagData(String epc, int bank, int wordPtr, int length, String password) throws RfidReaderException {
        setOperatingAntenna(1);
        setPassword(password);

        Gen2TagFilter filter = getFilter(epc);
        for(int leftRetry = CMD_TRY_MAX_COUNT;;) {
            try{
                return Functional.shorts_HexStr(mSilionReader.ReadTagMemWords(filter, MemBankE.values()[bank], wordPtr, length));
            } catch (ReaderException readerException) {
                if(--leftRetry < 1) {
                    throw new RfidReaderException(readerException.GetMessage());
                }
            }
        }
    }

    /**
     * Unlike the other access calls, no access password is set; the kill password is passed
     * straight to `KillTag`.
     */
    @Override
    public void killTag(String epc, String password) throws RfidReaderException {
        setOperatingAntenna(1);
        Gen2TagFilter filter = getFilter(epc);
        byte[] pwd = hexStrToBytes(password);
        // The first four password bytes become a big-endian 32-bit value, e.g. "12345678" gives
        // `0x12345678`; later bytes are ignored.
        int value = ((pwd[0] & 0xff) << 24)
                | ((pwd[1] & 0xff) << 16)
                | ((pwd[2] & 0xff) << 8)
                | (pwd[3] & 0xff);
        for(int leftRetry = CMD_TRY_MAX_COUNT;;) {
            try{
                mSilionReader.KillTag(filter, value);
                break;
            }catch (ReaderException readerException) {
                if(--leftRetry < 1) {
                    throw new RfidReaderException(readerException.GetMessage());
                }
            }
        }
    }

    /**
     * Maps each bank and lock type pair to a single `Gen2LockAction`, then sends it to the tag
     * matching `epc`, retrying once.
     */
    @Override
    public void lockTag(String epc, LockBank bank, LockType type, String password) throws RfidReaderException {
        Log.d(TAG, "lockTag()    epc=" + epc + "    bank=" + bank + "    type=" + type);
        setOperatingAntenna(1);
        setPassword(password);

        Gen2TagFilter filter = getFilter(epc);
        Gen2LockAction action = null;
        if (bank == LockBank.ACCESS_PASSWORD) {
            if (type == LockType.UNLOCK) {
                action = new Gen2LockAction(Gen2LockAction.ACCESS_UNLOCK);
            } else if (type == LockType.TEMPORARY_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.ACCESS_LOCK);
            } else if (type == LockType.PERMANENT_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.ACCESS_PERMALOCK);
            }
        } else if (bank == LockBank.KILL_PASSWORD) {
            if (type == LockType.UNLOCK) {
                action = new Gen2LockAction(Gen2LockAction.KILL_UNLOCK);
            } else if (type == LockType.TEMPORARY_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.KILL_LOCK);
            } else if (type == LockType.PERMANENT_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.KILL_PERMALOCK);
            }
        } else if (bank == LockBank.EPC) {
            if (type == LockType.UNLOCK) {
                action = new Gen2LockAction(Gen2LockAction.EPC_UNLOCK);
            } else if (type == LockType.TEMPORARY_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.EPC_LOCK);
            } else if (type == LockType.PERMANENT_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.EPC_PERMALOCK);
            }
        } else if (bank == LockBank.TID) {
            if (type == LockType.UNLOCK) {
                action = new Gen2LockAction(Gen2LockAction.TID_UNLOCK);
            } else if (type == LockType.TEMPORARY_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.TID_LOCK);
            } else if (type == LockType.PERMANENT_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.TID_PERMALOCK);
            }
        } else if (bank == LockBank.USER) {
            if (type == LockType.UNLOCK) {
                action = new Gen2LockAction(Gen2LockAction.USER_UNLOCK);
            } else if (type == LockType.TEMPORARY_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.USER_LOCK);
            } else if (type == LockType.PERMANENT_LOCK) {
                action = new Gen2LockAction(Gen2LockAction.USER_PERMALOCK);
            }
        } else {
            // Any bank other than the five handled is rejected before a lock is tried.
            throw new RfidReaderException("Wrong Bank");
        }

        for(int leftRetry = CMD_TRY_MAX_COUNT;;) {
            try{
                mSilionReader.LockTag(filter, action);
                break;
            } catch (ReaderException readerException) {
                if(--leftRetry < 1) {
                    throw new RfidReaderException(readerException.GetMessage());
                }
            }
        }
    }

    /**
     * Resolves the name through `Region.get`, then applies it as below.
     */
    @Override
    public void setRegion(String region) throws RfidReaderException {
        setRegion(Region.get(region));
    }

    /**
     * Sets the reader's region, records its index in the shared `Common.regionId`, then loads that
     * region's full frequency table. The table is sent to the reader except for NA, Europe and
     * China, and is written to flash in every case.
     */
    @Override
    public void setRegion(Region region) throws RfidReaderException {
        Log.d(TAG, "setRegion(" + region + ")");

        doSetRegion(region);
        // Must come before `writeFreqsToFlash`, which stores this index in the bitmap's first
        // byte; `getRegion` also reads it.
        Common.regionId = Region.getIndex(region);

        int[] table = getEntireFreqHopTable(region);
        List<Integer> list = new ArrayList<>();
        for (int fre : table) {
            list.add(fre);
        }

        if (region != Region.NA && region != Region.Europe && region != Region.China) {
            doSetFreqHopTable(list);
        }

        writeFreqsToFlash(list);
    }

    /**
     * Returns false instead of throwing when the parameter cannot be set.
     */
    @Override
    public boolean setQ(int qValue) {
        try {
            Log.i(TAG, "setQ qValue=" + qValue);

            Q q = null;
            // -1 selects a dynamic Q; any other value is passed to `StaticQ` as given.
            if (qValue == -1) {
                q = new DynamicQ();
            } else {
                q = new StaticQ(qValue);
            }
            setParam(ParamNames.Reader_Gen2_Q, q);

        } catch (RfidReaderException ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public void setSession(Session session) throws RfidReaderException {
        Log.i(TAG, "setSession Session=" + session);
        setParam(ParamNames.Reader_Gen2_Session, Session.getSilionSession(session));
    }

    /**
     * Maps 0, 1, 2 and 3 to targets A, B, AB and BA; returns false if the parameter cannot be set.
     */
    @Override
    public boolean setTarget(int target) {
        try {
            Log.i(TAG, "setTarget target=" + target);

            TargetE ta = null;
            switch (target) {
                case 0:
                    ta = TargetE.A;
                    break;
                case 1:
                    ta = TargetE.B;
                    break;
                case 2:
                    ta = TargetE.AB;
                    break;
                case 3:
                    ta = TargetE.BA;
                    break;
            }
            setParam(ParamNames.Reader_Gen2_Target, ta);

        } catch (RfidReaderException ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public Region getRegion() throws RfidReaderException {
        RegionE rE = (RegionE) getParam(ParamNames.Reader_Region_Id);
        // The remembered index is returned only while it is in range and still maps to the region
        // the reader reports.
        if(Common.regionId != -1 && Common.regionId < Region.values().length) {
            if(Region.values()[Common.regionId].getSilionRegion() == rE) {
                return Region.values()[Common.regionId];
            }
        }
        // Otherwise the region is mapped back from the reader's own region value.
        return Region.getHonRegion(rE);
    }

    @Override
    public String getSoftwareVersion() throws RfidReaderException {
        return (String) getParam(ParamNames.Reader_Version_Software);
    }

    @Override
    public String getHardwareVersion() throws RfidReaderException {
        return (String) getParam(ParamNames.Reader_Version_Hardware);
    }

    /**
     * The reader reports temperature as an `int`, which widens to `float` on return.
     */
    @Override
    public float getTemperature() throws RfidReaderException {
        return ((int) getParam(ParamNames.Reader_Radio_Temperature));
    }

    @Override
    public Session getSession() throws RfidReaderException {
        return Session.getHonSession((SessionE) getParam(ParamNames.Reader_Gen2_Session));
    }

    @Override
    public void setProfile(int profile) throws RfidReaderException {
        Log.i(TAG, "setProfile profileId=" + profile);
        setParam(ParamNames.Reader_Perma_WorkProfile, profile);
    }

    @Override
    public int getProfile() throws RfidReaderException {
        return (int) getParam(ParamNames.Reader_Perma_WorkProfile);
    }

    /**
     * Quits the worker looper and drops the reader and listeners; the `mSilionReader` null checks
     * in `stopCarrierTest` and `resetRfTransceiver` rely on this.
     */
    @Override
    public void release() {
        mHandlerThread.quit();
        mHandler.removeCallbacks(null);

        mSilionReader = null;
        mTagReadListener = null;
        locateListener = null;
        isLocating = false;
    }

    @Override
    public boolean stopRead() {
        if (isLocating) {
            if (locateListener != null) {
                locateListener.onStopLocateTag();
            }
        }
        // The stop result is taken before the watchdog check, and only a 0 result reports success.
        int res = mSilionReader.AsyncStopReading();
        // If an asynchronous read ran over 1500 ms without a non-empty batch reaching
        // `mTagReadListener`, a transceiver reset is posted.
        if(mDataValidCheckTime > 0){
            if(System.currentTimeMillis() - mDataValidCheckTime > 1500L){
                resetRfTransceiver();
            }
        }
        return res == 0;
    }

    /**
     * Asks for all tag metadata and no extra bank read.
     */
    @Override
    public boolean read() {
        TagReadOption option = new TagReadOption();
        option.setReadCount(true);
        option.setRssi(true);
        option.setFrequency(true);
        option.setAntennaId(true);
        option.setTimestamp(true);
        option.setProtocol(true);
        option.setData(true);

        return read(TagAdditionData.get("None"), option);
    }

    @Override
    public boolean read(TagReadOption option) {
        return read(TagAdditionData.NONE, option);
    }

    @Override
    public boolean read(TagAdditionData dataType, TagReadOption option) {
        return read(makeReadPlan(dataType), option);
    }

    /**
     * Runs one blocking read with `option` as passed to `Read`. A null result returns an empty
     * array without counting toward the reset. A `ReaderException` is printed and also returns an
     * empty array.
     */
    private TagReadData[] syncRead(SimpleReadPlan plan, int option) {
        setReadPlan(plan);
        try {
            // The antenna port check is turned off before every blocking read.
            mSilionReader.paramSet(ParamNames.Reader_Antenna_CheckPort, false);
            com.norrilin.TagReadData[] readData = mSilionReader.Read(option);
            if (readData == null) {
                Log.e(TAG, "=== com.norrilin.Reader.Read() return null! ===");
                return new TagReadData[0];
            } else {
                // Several empty reads in a row trigger a transceiver reset
                if (readData.length > 0) {
                    // For example, four empty reads and then one with tags bring the count back to
                    // 0, so only five empty reads in a row post a reset.
                    mDataValidCheckCount = 0;
                } else {
                    mDataValidCheckCount++;
                }
                if (mDataValidCheckCount >= 5) {
                    mDataValidCheckCount = 0;
                    resetRfTransceiver();
                }
                return convertTagReadDatas(readData);
            }
        } catch (ReaderException e) {
            e.printStackTrace();
            return new TagReadData[0];
        }
    }

    @Override
    public TagReadData[] syncRead(int option) {
        return syncRead(TagAdditionData.NONE, option);
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData dataType, int option) {
        SimpleReadPlan plan = makeReadPlan(dataType);
        return syncRead(plan, option);
    }

    /**
     * Sends a locate start event when locating, then installs the plan and records the start time
     * that the listener and `stopRead` use for the watchdog.
     */
    private boolean read(SimpleReadPlan plan, TagReadOption option) {
        if (isLocating) {
            if (locateListener != null) {
                locateListener.onStartLocateTag();
            }
        }
        setReadPlan(plan);
        // A positive value here arms the `stopRead` check until the listener sets it to -1.
        mDataValidCheckTime = System.currentTimeMillis();
        return mSilionReader.AsyncStartReading(option.getSilionOption()) == 0;
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        return FreqHopTable.get(region);
    }

    /**
     * Converts each library record. Outside locate mode it returns all of them and sends one
     * inventory event per tag. In locate mode it returns at most one record, the last whose EPC
     * string equals `locateEPC` exactly, and reports RSSI for each match.
     */
    private TagReadData[] convertTagReadDatas(com.norrilin.TagReadData[] readDatas) {
        TagReadData[] datas = new TagReadData[readDatas.length];
        TagReadData[] datas0 = new TagReadData[1];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = new TagReadData(readDatas[i]);
            if (isLocating) {
                if (datas[i].getEpcHexStr().equals(locateEPC)) {
                    datas0[0] = new TagReadData(readDatas[i]);
                    if (locateListener != null) {
                        // Average RSSI per read, using integer division that truncates toward
                        // zero, e.g. -181 over 3 reads gives -60.
                        int rssi = datas[i].getRssi() / datas[i].getReadCount();
                        locateListener.onLocateTagRead(rssi);
                    }
                }
            } else {
                if (locateListener != null) {
                    locateListener.onInventoryTag();
                }
            }
        }
        // When locating and nothing matched, an empty array is returned, not a one-slot array
        // holding null.
        if (isLocating) {
            return (datas0[0] != null) ? datas0 : new TagReadData[0];
        }
        return datas;
    }

    /**
     * Null or empty input gives an empty array, which `setAntennaPower` treats as nothing to set.
     */
    private static AntPower[] toSilionAntPowerArray(AntennaPower[] powers) {
        if (powers == null || powers.length == 0)
            return new AntPower[0];
        AntPower[] antPowers = new AntPower[powers.length];
        for (int i = 0; i < powers.length; i++) {
            antPowers[i] = new AntPower(powers[i].id, powers[i].readPower, powers[i].writePower);
        }
        return antPowers;
    }

    private static AntennaPower[] toHonAntPowerArray(AntPower[] power) {
        if (power == null || power.length == 0)
            return new AntennaPower[0];
        AntennaPower[] antPowers = new AntennaPower[power.length];
        for (int i = 0; i < power.length; i++) {
            antPowers[i] = new AntennaPower(power[i].Antid(), power[i].Readpower(), power[i].Writepower());
        }
        return antPowers;
    }

    @Override
    public AntennaPower[] getAntennaPower() throws RfidReaderException {
        return toHonAntPowerArray((AntPower[]) getParam(ParamNames.Reader_Perma_Radio_PortPowerList));
    }

    @Override
    public int[] getFreqHopTable() throws RfidReaderException {
        return (int[]) getParam(ParamNames.Reader_Region_HopTable);
    }

    /**
     * An empty or null power list leaves the reader unchanged.
     */
    @Override
    public void setAntennaPower(AntennaPower[] power) throws RfidReaderException {
        AntPower[] varPower = toSilionAntPowerArray(power);
        if (varPower.length > 0) {
            setParam(ParamNames.Reader_Perma_Radio_PortPowerList, varPower);
        }
    }

    /**
     * Unlike `setRegion`, the table is always sent to the reader, then mirrored to flash subject
     * to its 50 ms skip.
     */
    @Override
    public void setFreqHopTable(List<Integer> list) throws RfidReaderException {
        doSetFreqHopTable(list);
        writeFreqsToFlash(list);
    }

    /**
     * Null is treated as empty. A non-empty EPC turns locating on and sends a start event; an
     * empty one turns it off and sends a stop event.
     */
    @Override
    public void setLocateEPC(String epc) {
        String newEpc = (epc != null) ? epc : "";
        // The assignment inside the condition sets `isLocating`, and its value picks the branch.
        if(isLocating = !newEpc.isEmpty()) {
            if (locateListener != null) {
                locateListener.onStartLocateTag();
            }
        }else{
            if (locateListener != null) {
                locateListener.onStopLocateTag();
            }
        }
        // Stored after the listener call, so during `onStartLocateTag` or `onStopLocateTag`
        // `getLocateEPC` still returns the previous EPC.
        locateEPC = newEpc;
    }

    @Override
    public String getLocateEPC() {
        return locateEPC;
    }

    private void setSilionReader(Reader silionReader) {
        mSilionReader = silionReader;
    }

    /**
     * The library listener is created and registered only once. Later calls just replace
     * `mTagReadListener`, which the listener reads at each delivery.
     */
    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        mTagReadListener = listener;
        if (mSilionListener == null) {
            mSilionListener = new DataListener() {
                @Override
                public void ReadData(com.norrilin.TagReadData[] tagReadData) {
                    if (tagReadData != null) {
                        // Batches are converted only while `mTagReadListener` is set, and only
                        // then does the watchdog see data.
                        if (tagReadData.length > 0 && mTagReadListener != null) {
                            mTagReadListener.onTagRead(convertTagReadDatas(tagReadData));
                            if (mDataValidCheckTime > 0) {
                                mDataValidCheckTime = -1;
                            }
                        }
                        // When not locating, this adds one more inventory event per non-empty
                        // batch, beyond the per-tag events `convertTagReadDatas` sends when it
                        // runs.
                        if (tagReadData.length > 0 && (locateListener != null)) {
                            if (locateEPC == null || locateEPC.isEmpty()) {
                                locateListener.onInventoryTag();
                            }
                        }
                    } else {
                        Log.e(TAG, "=== com.norrilin.DataListener return null! ===");
                    }
                }
            };
            mSilionReader.addDataListener(mSilionListener);
        }
    }

    /**
     * The argument is not checked; whatever listener is set is cleared.
     */
    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        mTagReadListener = null;
    }

    /**
     * Clears the locate listener whatever argument is passed.
     */
    @Override
    public void removeTagReadListener(ReadTagListener listener) {
        locateListener = null;
    }

    /**
     * Posts the reset to the worker thread, so `stopRead` and `syncRead` return without waiting
     * for it.
     */
    private void resetRfTransceiver() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs because `release` may have set the reader to null
                // after the post.
                if (mSilionReader != null) {
                    Log.i(TAG, "Long time inventory without data received, try to reset transceiver.");
                    mSilionReader.resetRfTransceiver();
                }
            }
        });
    }
}
