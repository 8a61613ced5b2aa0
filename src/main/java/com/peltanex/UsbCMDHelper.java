/*
 * Builds the byte frames that UsbCommunication sends to the device. Every call returns a new
 * array. Most frames share one layout: 0x40, a command code, 0x00, the payload length, a checksum
 * of the payload, then the payload. The fixed query commands carry no payload, so their length and
 * checksum bytes are both 0.
 */
package com.peltanex;

import com.honeywell.rfidservice.utils.Log;
import com.peltanex.util.ByteUtil;

public class UsbCMDHelper {
    public static byte[] getBatteryCMD() {
        return new byte[]{0x40, 0x04, 0x00, 0x00, (byte) 0x00};
    }

    public static byte[] getBatteryCycleCMD() {
        return new byte[]{0x40, 0x08, 0x00, 0x00, (byte) 0x00};
    }

    public static byte[] getBatteryTemperatureCMD() {
        return new byte[]{0x40, 0x07, 0x00, 0x00, (byte) 0x00};
    }

    /**
     * isFrq, frq and last form a three-byte payload, and the checksum covers exactly those three
     * bytes. If the payload's size or order changes, the length byte and the checksum call must
     * change with it.
     */
    public static byte[] getBeeperCMD(byte isFrq, byte frq, byte last) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) 0x40;
        bytes[1] = (byte) 0x05;
        bytes[2] = (byte) 0x00;
        bytes[3] = (byte) 0x03;
        bytes[4] = checksum(new byte[]{isFrq, frq, last}, 0, 3);
        bytes[5] = isFrq;
        bytes[6] = frq;
        bytes[7] = last;
        return bytes;
    }

    public static byte[] getFotaUpdate(){
        byte[] bytes= ByteUtil.hexStr2bytes("4020000000");
        Log.e("TAG", "getFotaUpdate   ");
        return bytes;
    }

    /**
     * This frame does not follow the 0x40 layout: it has no length byte, and no checksum is
     * computed, so the bytes go out exactly as listed.
     */
    public static byte[] getFotaUpdateDownloadStart(){
        Log.e("TAG", "getFotaUpdateDownload");
        return new byte[]{(byte)0x16,0x4E,0x2C,0x4E,0x45,0x57,0x41,0x50,0x50,0x0D};
    }

    public static byte[] getRFIDAppVersion() {
        return new byte[]{0x40, 0x11, 0x00, 0x00, (byte) 0x00};
    }

    public static byte[] getSN() {
        return new byte[]{0x40, 0x18, 0x00, 0x00, (byte) 0x00};
    }

    public static byte[] getTriggerModelCMD() {
        return new byte[]{0x40, 0x0A, 0x00, 0x00, (byte) 0x00};
    }

    /**
     * Uses the same code 0x0B as setTriggerSwitchStatusCMD, but both payload bytes are 0x00 here,
     * so the checksum is 0.
     */
    public static byte[] getTriggerSwitchStatusCMD() {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0x40;
        bytes[1] = (byte) 0x0B;
        bytes[2] = (byte) 0x00;
        bytes[3] = (byte) 0x02;
        bytes[4] = checksum(new byte[]{0x00, 0x00}, 0, 2);
        bytes[5] = 0x00;
        bytes[6] = 0x00;
        return bytes;
    }

    public static byte[] getWorkModelCMD() {
        return new byte[]{0x40, 0x0C, 0x00, 0x00, (byte) 0x00};
    }

    public static byte[] setTriggerModelCMD(int status) {
        byte[] bytes = new byte[6];
        bytes[0] = (byte) 0x40;
        bytes[1] = (byte) 0x09;
        bytes[2] = (byte) 0x00;
        bytes[3] = (byte) 0x01;
        // Only the low byte of status is sent, so 257 becomes 0x01. The checksum is taken from
        // that same truncated byte.
        bytes[5] = (byte) status;
        bytes[4] = checksum(new byte[]{(byte) status}, 0, 1);
        return bytes;
    }

    public static byte[] setTriggerSwitchStatusCMD(boolean status) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0x40;
        bytes[1] = (byte) 0x0B;
        bytes[2] = (byte) 0x00;
        bytes[3] = (byte) 0x02;
        bytes[5] = 0x01;
        bytes[6] = (byte) (status ? 0x01 : 0x00);
        bytes[4] = checksum(new byte[]{0x01, bytes[6]}, 0, 2);
        return bytes;
    }

    /**
     * Adds the bytes as signed values and keeps the low 8 bits, which equals the unsigned sum mod
     * 256. For example, {0x01, 0x01} gives 0x02 and {0xFF, 0x02} gives 0x01, and an empty range
     * gives 0.
     */
    private static byte checksum(byte[] data, int offset, int len) {
        int result = 0;
        for (int i = offset; i < offset + len; i++) {
            result += data[i];
        }
        return (byte) (result & 0xff);
    }
}
