// Device stand-in for the serial UHF module and its driver API (outside code): keeps parameters and
// the tags a test puts in its field (addTag), and answers the frames R2000_calibration builds.
package com.uhf.api.cls;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Reader {

    public enum READER_ERR {
        MT_OK_ERR, MT_IO_ERR, MT_CMD_FAILED_ERR;

        public int value() {
            return ordinal();
        }
    }

    public enum Mtr_Param {
        MTR_PARAM_POTL_GEN2_Q, MTR_PARAM_POTL_GEN2_TARGET, MTR_PARAM_POTL_GEN2_TAGENCODING,
        MTR_PARAM_POTL_GEN2_SESSION, MTR_PARAM_READER_VERSION, MTR_PARAM_FREQUENCY_REGION,
        MTR_PARAM_FREQUENCY_HOPTABLE, MTR_PARAM_RF_ANTPOWER, MTR_PARAM_RF_TEMPERATURE,
        MTR_PARAM_SAVEINMODULE, MTR_PARAM_SAVEINMODULE_BAUD, MTR_PARAM_TAG_FILTER,
        MTR_PARAM_TAG_EMBEDEDDATA
    }

    public enum Region_Conf {
        RG_NONE, RG_NA, RG_PRC, RG_EU3, RG_KR, RG_OPEN
    }

    public enum Lock_Obj {
        LOCK_OBJECT_ACCESS_PASSWD, LOCK_OBJECT_KILL_PASSWORD, LOCK_OBJECT_BANK1, LOCK_OBJECT_BANK2,
        LOCK_OBJECT_BANK3;

        /** One bit for each object. */
        public int value() {
            return 1 << ordinal();
        }
    }

    public enum Lock_Type {
        ACCESS_PASSWD_UNLOCK, ACCESS_PASSWD_LOCK, ACCESS_PASSWD_PERM_LOCK,
        KILL_PASSWORD_UNLOCK, KILL_PASSWORD_LOCK, KILL_PASSWORD_PERM_LOCK,
        BANK1_UNLOCK, BANK1_LOCK, BANK1_PERM_LOCK,
        BANK2_UNLOCK, BANK2_LOCK, BANK2_PERM_LOCK,
        BANK3_UNLOCK, BANK3_LOCK, BANK3_PERM_LOCK;

        /** 0 unlock, 1 lock, 2 permanent lock. */
        public int value() {
            return ordinal() % 3;
        }
    }

    public class ReaderVersion {
        public String softwareVer;
        public String hardwareVer;
    }

    public class HoptableData_ST {
        public int lenhtb;
        public int[] htb;
    }

    public class AntPower {
        public int antid;
        public short readPower;
        public short writePower;
    }

    public class AntPowerConf {
        public int antcnt;
        public AntPower[] Powers = new AntPower[4];
    }

    public class Default_Param {
        public boolean isdefault;
        public Mtr_Param key;
        public Object val;
    }

    public class TagFilter_ST {
        public byte[] fdata;
        public int flen;
        public int bank;
        public int startaddr;
    }

    public class EmbededData_ST {
        public byte[] accesspwd;
        public int bank;
        public int startaddr;
        public int bytecnt;
    }

    public class TAGINFO {
        public byte[] EpcId;
        public int AntennaID;
        public int ReadCnt;
        public int RSSI;
        public int Frequency;
        public long TimeStamp;
        public short EmbededDatalen;
        public byte[] EmbededData;
    }

    /** A Gen2 tag: RESERVED, EPC, TID and USER banks, and a lock state for each Lock_Obj. */
    private static class Tag {
        final byte[][] banks = {new byte[8], new byte[66], new byte[12], new byte[64]};
        final int[] locks = new int[5];

        byte[] epc() {
            // The PC word's top five bits give the EPC length in words.
            return Arrays.copyOfRange(banks[1], 4, 4 + 2 * ((banks[1][2] & 0xff) >> 3));
        }
    }

    /** Default channels in kHz for each Region_Conf: first, step, count. */
    private static final int[][] CHANNELS = {{0, 0, 0}, {902750, 500, 50}, {920625, 250, 16},
            {865700, 600, 4}, {917300, 600, 6}, {840000, 500, 241}};

    // The module's state beyond the tags; the carrier-test fields record the R2000 frames.
    public int temperature = 35;
    public int baudRate = 115200;
    public boolean carrierOn;
    public int testPower;
    public int testFrequency;

    private final List<Tag> tags = new CopyOnWriteArrayList<>();
    private final Map<Mtr_Param, Integer> gen2 = new EnumMap<>(Mtr_Param.class);
    private Region_Conf region = Region_Conf.RG_NA;
    private int[] hopTable = channels(region);
    private final short[][] powers = {{3000, 3000}};
    private TagFilter_ST filter;
    private EmbededData_ST embedded;
    private final ArrayDeque<Tag> syncTags = new ArrayDeque<>();
    private final ArrayDeque<Tag> asyncTags = new ArrayDeque<>();
    private int antenna = 1;
    private int round;
    private boolean reading;
    private boolean closed;
    private byte[] input = new byte[0];
    private final ArrayDeque<Byte> output = new ArrayDeque<>();

    /** Puts a tag with this EPC (hex) into the field; its TID is E2 then zeros and a serial byte. */
    public void addTag(String epcHex) {
        Tag tag = new Tag();
        byte[] epc = new byte[epcHex.length() / 2];
        for (int i = 0; i < epc.length; i++) {
            epc[i] = (byte) Integer.parseInt(epcHex.substring(2 * i, 2 * i + 2), 16);
        }
        tag.banks[1][2] = (byte) ((epc.length / 2) << 3);
        System.arraycopy(epc, 0, tag.banks[1], 4, epc.length);
        tag.banks[2][0] = (byte) 0xE2;
        tag.banks[2][11] = (byte) tags.size();
        tags.add(tag);
    }

    public void clearTags() {
        tags.clear();
    }

    public synchronized void CloseReader() {
        closed = true;
        reading = false;
    }

    public synchronized READER_ERR ParamSet(Mtr_Param key, Object val) {
        if (closed) {
            return READER_ERR.MT_IO_ERR;
        }
        try {
            switch (key) {
                case MTR_PARAM_POTL_GEN2_Q:
                case MTR_PARAM_POTL_GEN2_TARGET:
                case MTR_PARAM_POTL_GEN2_TAGENCODING:
                case MTR_PARAM_POTL_GEN2_SESSION:
                    gen2.put(key, ((int[]) val)[0]);
                    break;
                case MTR_PARAM_FREQUENCY_REGION:
                    hopTable = channels((Region_Conf) val);
                    region = (Region_Conf) val;
                    break;
                case MTR_PARAM_FREQUENCY_HOPTABLE:
                    HoptableData_ST table = (HoptableData_ST) val;
                    hopTable = Arrays.copyOf(table.htb, table.lenhtb);
                    break;
                case MTR_PARAM_RF_ANTPOWER:
                    AntPowerConf conf = (AntPowerConf) val;
                    for (int i = 0; i < conf.antcnt; i++) {
                        AntPower power = conf.Powers[i];
                        powers[power.antid - 1] = new short[]{power.readPower, power.writePower};
                    }
                    break;
                case MTR_PARAM_SAVEINMODULE:
                    Default_Param param = (Default_Param) val;
                    if (param.key != Mtr_Param.MTR_PARAM_SAVEINMODULE_BAUD) {
                        return READER_ERR.MT_CMD_FAILED_ERR;
                    }
                    baudRate = param.isdefault ? 115200 : (Integer) param.val;
                    break;
                case MTR_PARAM_TAG_FILTER:
                    TagFilter_ST f = (TagFilter_ST) val;
                    if (f != null && (f.bank < 0 || f.bank > 3 || f.fdata.length * 8 < f.flen)) {
                        return READER_ERR.MT_CMD_FAILED_ERR;
                    }
                    filter = f;
                    break;
                case MTR_PARAM_TAG_EMBEDEDDATA:
                    EmbededData_ST e = (EmbededData_ST) val;
                    if (e.bytecnt > 0 && (e.bank < 0 || e.bank > 3)) {
                        return READER_ERR.MT_CMD_FAILED_ERR;
                    }
                    embedded = e;
                    break;
                default:
                    return READER_ERR.MT_CMD_FAILED_ERR;
            }
        } catch (RuntimeException e) {
            return READER_ERR.MT_CMD_FAILED_ERR;
        }
        return READER_ERR.MT_OK_ERR;
    }

    public synchronized READER_ERR ParamGet(Mtr_Param key, Object val) {
        if (closed) {
            return READER_ERR.MT_IO_ERR;
        }
        try {
            switch (key) {
                case MTR_PARAM_POTL_GEN2_Q:
                case MTR_PARAM_POTL_GEN2_TARGET:
                case MTR_PARAM_POTL_GEN2_TAGENCODING:
                case MTR_PARAM_POTL_GEN2_SESSION:
                    ((int[]) val)[0] = gen2.containsKey(key) ? gen2.get(key) : 0;
                    break;
                case MTR_PARAM_RF_TEMPERATURE:
                    ((int[]) val)[0] = temperature;
                    break;
                case MTR_PARAM_READER_VERSION:
                    ((ReaderVersion) val).softwareVer = "1.0.0";
                    ((ReaderVersion) val).hardwareVer = "1.0";
                    break;
                case MTR_PARAM_FREQUENCY_REGION:
                    ((Region_Conf[]) val)[0] = region;
                    break;
                case MTR_PARAM_FREQUENCY_HOPTABLE:
                    ((HoptableData_ST) val).lenhtb = hopTable.length;
                    ((HoptableData_ST) val).htb = hopTable.clone();
                    break;
                case MTR_PARAM_RF_ANTPOWER:
                    AntPowerConf conf = (AntPowerConf) val;
                    conf.antcnt = powers.length;
                    for (int i = 0; i < powers.length; i++) {
                        conf.Powers[i] = new AntPower();
                        conf.Powers[i].antid = i + 1;
                        conf.Powers[i].readPower = powers[i][0];
                        conf.Powers[i].writePower = powers[i][1];
                    }
                    break;
                default:
                    return READER_ERR.MT_CMD_FAILED_ERR;
            }
        } catch (RuntimeException e) {
            return READER_ERR.MT_CMD_FAILED_ERR;
        }
        return READER_ERR.MT_OK_ERR;
    }

    public synchronized READER_ERR TagInventory_Raw(int[] ants, int antcnt, short timeout, int[] tagcnt) {
        if (closed) {
            return READER_ERR.MT_IO_ERR;
        }
        // Only ants[0] is recorded, and antcnt and timeout are ignored. Each call finds every tag
        // the filter selects in one round, with no wait, whereas a module inventories over the
        // given antennas for up to the timeout.
        antenna = ants[0];
        inventory(syncTags);
        tagcnt[0] = syncTags.size();
        return READER_ERR.MT_OK_ERR;
    }

    public synchronized READER_ERR GetNextTag(TAGINFO info) {
        return next(syncTags, info);
    }

    /** The option bits are not used: every TAGINFO field is always filled. */
    public synchronized READER_ERR AsyncStartReading(int[] ants, int antcnt, int option) {
        if (closed) {
            return READER_ERR.MT_IO_ERR;
        }
        antenna = ants[0];
        reading = true;
        return READER_ERR.MT_OK_ERR;
    }

    public synchronized READER_ERR AsyncStopReading() {
        reading = false;
        asyncTags.clear();
        return READER_ERR.MT_OK_ERR;
    }

    /** Each call while reading is one more inventory round over the field. */
    public synchronized READER_ERR AsyncGetTagCount(int[] count) {
        if (!reading) {
            return READER_ERR.MT_CMD_FAILED_ERR;
        }
        inventory(asyncTags);
        count[0] = asyncTags.size();
        return READER_ERR.MT_OK_ERR;
    }

    public synchronized READER_ERR AsyncGetNextTag(TAGINFO info) {
        return next(asyncTags, info);
    }

    /** bank is the Gen2 bank number, startaddr in words, datalen in bytes. */
    public synchronized READER_ERR WriteTagData(int ant, char bank, int startaddr, byte[] data, int datalen,
                                                byte[] accesspwd, short timeout) {
        // ant and timeout are ignored here: the tag used is the first one the filter selects in
        // the whole field, not one seen on antenna ant.
        Tag tag = selected();
        if (closed || tag == null || !inBank(tag, bank, startaddr, datalen) || datalen % 2 != 0
                || datalen > data.length) {
            return closed ? READER_ERR.MT_IO_ERR : READER_ERR.MT_CMD_FAILED_ERR;
        }
        for (int word = startaddr; word < startaddr + datalen / 2; word++) {
            if (!allowed(tag, bank, word, true, accesspwd)) {
                return READER_ERR.MT_CMD_FAILED_ERR;
            }
        }
        System.arraycopy(data, 0, tag.banks[bank], startaddr * 2, datalen);
        return READER_ERR.MT_OK_ERR;
    }

    /** Reads wordcnt words from startaddr into data. */
    public synchronized READER_ERR GetTagData(int ant, char bank, int startaddr, int wordcnt, byte[] data,
                                              byte[] accesspwd, short timeout) {
        Tag tag = selected();
        if (closed || tag == null || !inBank(tag, bank, startaddr, wordcnt * 2) || data.length < wordcnt * 2) {
            return closed ? READER_ERR.MT_IO_ERR : READER_ERR.MT_CMD_FAILED_ERR;
        }
        for (int word = startaddr; word < startaddr + wordcnt; word++) {
            if (!allowed(tag, bank, word, false, accesspwd)) {
                return READER_ERR.MT_CMD_FAILED_ERR;
            }
        }
        System.arraycopy(tag.banks[bank], startaddr * 2, data, 0, wordcnt * 2);
        return READER_ERR.MT_OK_ERR;
    }

    /** Needs the access password (or none set); a permanent lock cannot be changed. */
    public synchronized READER_ERR LockTag(int ant, byte lockobject, short locktype, byte[] accesspwd, short timeout) {
        Tag tag = selected();
        int obj = Integer.numberOfTrailingZeros(lockobject & 0xff);
        if (closed || tag == null || obj > 4 || (lockobject & 0xff) != 1 << obj || locktype < 0 || locktype > 2
                || !secured(tag, accesspwd) || tag.locks[obj] == 2) {
            return closed ? READER_ERR.MT_IO_ERR : READER_ERR.MT_CMD_FAILED_ERR;
        }
        tag.locks[obj] = locktype;
        return READER_ERR.MT_OK_ERR;
    }

    /** Takes module frames (see R2000_calibration.GetSendCmd) and queues the module's replies. */
    public synchronized int DataTransportSend(byte[] data, int len, int timeout) {
        if (closed) {
            return -1;
        }
        byte[] all = Arrays.copyOf(input, input.length + len);
        System.arraycopy(data, 0, all, input.length, len);
        input = all;
        while (input.length > 0) {
            if (input[0] != (byte) 0xFF) {
                input = Arrays.copyOfRange(input, 1, input.length);
                continue;
            }
            int n = input.length < 2 ? Integer.MAX_VALUE : (input[1] & 0xff) + 5;
            if (input.length < n) {
                break;
            }
            byte[] frame = Arrays.copyOf(input, n);
            input = Arrays.copyOfRange(input, n, input.length);
            short crc = (short) ((frame[n - 2] & 0xff) << 8 | (frame[n - 1] & 0xff));
            // A frame with a bad CRC, such as the driver's flush frame, is dropped unanswered.
            if (crc == R2000_calibration.calcCrc_short(Arrays.copyOfRange(frame, 1, n - 2))) {
                answer(frame[2], Arrays.copyOfRange(frame, 3, n - 2));
            }
        }
        return 0;
    }

    /** Returns len when that many reply bytes are queued, -4 (timeout) otherwise, -1 once closed. */
    public synchronized int DataTransportRecv(byte[] data, int len, int timeout) {
        if (closed) {
            return -1;
        }
        // timeout is ignored: when too few reply bytes are queued this returns -4 at once rather
        // than waiting for more to arrive, as a read on a real link would.
        if (output.size() < len) {
            return -4;
        }
        for (int i = 0; i < len; i++) {
            data[i] = output.poll();
        }
        return len;
    }

    public void Hex2Str(byte[] buf, int len, char[] out) {
        String hex = bytes_Hexstr(Arrays.copyOf(buf, len));
        hex.getChars(0, hex.length(), out, 0);
    }

    public static String bytes_Hexstr(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** Replies 0xFF, 0, opcode, status (0 0 when done, 1 1 for an unknown frame), CRC. */
    private void answer(byte opcode, byte[] data) {
        boolean done = true;
        if (opcode == R2000_calibration.R2000cmd.carrier.code && data.length == 1) {
            carrierOn = data[0] == 1;
        } else if (opcode == R2000_calibration.R2000cmd.ENGTEST.code && data.length == 6
                && data[0] == R2000_calibration.SubCmd.SetTestAntPow.Value()) {
            testPower = littleEndian(data, 2);
        } else if (opcode == R2000_calibration.R2000cmd.SetTestFre.code && data.length == 8) {
            testFrequency = littleEndian(data, 4);
        } else {
            done = false;
        }
        byte status = (byte) (done ? 0 : 1);
        byte[] body = {0, opcode, status, status};
        short crc = R2000_calibration.calcCrc_short(body);
        output.add((byte) 0xFF);
        for (byte b : body) {
            output.add(b);
        }
        output.add((byte) (crc >> 8));
        output.add((byte) crc);
    }

    private static int littleEndian(byte[] data, int from) {
        return (data[from] & 0xff) | (data[from + 1] & 0xff) << 8 | (data[from + 2] & 0xff) << 16
                | (data[from + 3] & 0xff) << 24;
    }

    private static int[] channels(Region_Conf region) {
        int[] c = CHANNELS[region.ordinal()];
        int[] table = new int[c[2]];
        for (int i = 0; i < table.length; i++) {
            table[i] = c[0] + i * c[1];
        }
        return table;
    }

    private void inventory(ArrayDeque<Tag> found) {
        found.clear();
        for (Tag tag : tags) {
            if (matches(tag)) {
                found.add(tag);
            }
        }
        round++;
    }

    private READER_ERR next(ArrayDeque<Tag> found, TAGINFO info) {
        Tag tag = found.poll();
        if (tag == null) {
            return READER_ERR.MT_CMD_FAILED_ERR;
        }
        info.EpcId = tag.epc();
        info.AntennaID = antenna;
        // The read count is always 1 and RSSI always -60. The frequency only steps through the hop
        // table by inventory round, where a module reports measured values.
        info.ReadCnt = 1;
        info.RSSI = -60;
        info.Frequency = hopTable.length == 0 ? 0 : hopTable[round % hopTable.length];
        info.TimeStamp = System.currentTimeMillis();
        if (embedded != null && embedded.bytecnt > 0) {
            byte[] bank = tag.banks[embedded.bank];
            int from = Math.min(embedded.startaddr * 2, bank.length);
            int to = Math.min(from + embedded.bytecnt, bank.length);
            info.EmbededData = Arrays.copyOfRange(bank, from, to);
            info.EmbededDatalen = (short) (to - from);
        }
        return READER_ERR.MT_OK_ERR;
    }

    /** The first tag in the field that the filter selects (any tag when no filter is set). */
    private Tag selected() {
        for (Tag tag : tags) {
            if (matches(tag)) {
                return tag;
            }
        }
        return null;
    }

    /** The filter compares flen bits of its bank from bit startaddr with fdata. */
    private boolean matches(Tag tag) {
        if (filter == null) {
            return true;
        }
        byte[] bank = tag.banks[filter.bank];
        for (int i = 0; i < filter.flen; i++) {
            int bit = filter.startaddr + i;
            if (bit / 8 >= bank.length
                    || ((bank[bit / 8] >> (7 - bit % 8)) & 1) != ((filter.fdata[i / 8] >> (7 - i % 8)) & 1)) {
                return false;
            }
        }
        return true;
    }

    private static boolean inBank(Tag tag, int bank, int startaddr, int bytes) {
        return bank < 4 && startaddr >= 0 && bytes >= 0 && startaddr * 2 + bytes <= tag.banks[bank].length;
    }

    /**
     * RESERVED words 0-1 (kill password) and 2-3 (access password) are read and written only while
     * unlocked or, when locked, with the access password; the other banks are always readable and
     * written while unlocked or, when locked, with the access password. Permanent locks refuse.
     */
    private static boolean allowed(Tag tag, int bank, int word, boolean write, byte[] accesspwd) {
        int lock = tag.locks[bank == 0 ? (word < 2 ? 1 : 0) : bank + 1];
        if (lock == 0 || (bank != 0 && !write)) {
            return true;
        }
        return lock == 1 && secured(tag, accesspwd);
    }

    /** A tag whose access password is zero needs none. */
    private static boolean secured(Tag tag, byte[] accesspwd) {
        byte[] password = Arrays.copyOfRange(tag.banks[0], 4, 8);
        return Arrays.equals(password, new byte[4])
                || (accesspwd != null && Arrays.equals(password, Arrays.copyOf(accesspwd, 4)));
    }
}
