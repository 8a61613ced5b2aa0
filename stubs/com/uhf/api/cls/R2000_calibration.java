// Stand-in for the UHF module API's calibration command builder (outside code): it frames the
// carrier, engineering-test and test-frequency commands that the module stand-in (Reader) answers.
package com.uhf.api.cls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class R2000_calibration {

    public enum R2000cmd {
        carrier(0xC0), ENGTEST(0xC1), SetTestFre(0xC2);

        final byte code;

        R2000cmd(int code) {
            this.code = (byte) code;
        }
    }

    public enum SubCmd {
        SetTestAntPow(0x01);

        private final int value;

        SubCmd(int value) {
            this.value = value;
        }

        public int Value() {
            return value;
        }
    }

    /** Engineering-test payload: sub-command, antenna, then the value as intTobytes gives it. */
    public class ENGTest_DATA {
        private final byte subCmd;
        private final int antenna;
        private final int value;

        public ENGTest_DATA(byte subCmd, int antenna, int value) {
            this.subCmd = subCmd;
            this.antenna = antenna;
            this.value = value;
        }

        public byte[] ToByteData() {
            byte[] data = new byte[6];
            data[0] = subCmd;
            data[1] = (byte) antenna;
            System.arraycopy(intTobytes(value), 0, data, 2, 4);
            return data;
        }
    }

    /** 0xFF, data length, opcode, data, then the CRC (high byte first) of length, opcode and data. */
    public byte[] GetSendCmd(R2000cmd cmd, byte[] data) {
        byte[] frame = new byte[data.length + 5];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) data.length;
        frame[2] = cmd.code;
        System.arraycopy(data, 0, frame, 3, data.length);
        short crc = calcCrc_short(Arrays.copyOfRange(frame, 1, data.length + 3));
        frame[data.length + 3] = (byte) (crc >> 8);
        frame[data.length + 4] = (byte) crc;
        return frame;
    }

    public static List<Byte> bytesTolistbytes(byte[] data) {
        List<Byte> list = new ArrayList<>();
        for (byte b : data) {
            list.add(b);
        }
        return list;
    }

    public static byte[] ListBtobytes(List<Byte> list) {
        byte[] data = new byte[list.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = list.get(i);
        }
        return data;
    }

    /** Low byte first, like the hertz bytes that precede it in the test-frequency payload. */
    public static byte[] intTobytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** The module's frame CRC: polynomial 0x1021 from 0xFFFF, the data shifted in bit by bit. */
    public static short calcCrc_short(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            for (int k = 7; k >= 0; k--) {
                boolean top = (crc & 0x8000) != 0;
                crc = ((crc << 1) | ((b >> k) & 1)) & 0xFFFF;
                if (top) {
                    crc ^= 0x1021;
                }
            }
        }
        return (short) crc;
    }
}
