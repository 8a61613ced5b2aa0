package com.peltanex.util;

/**
 * Hex text to bytes and back; hex is written in upper case and read in either case.
 */
public class ByteUtil {
    /**
     * Reads two characters per byte, and an odd trailing character is ignored. A non-hex pair
     * throws NumberFormatException. "0aFF" gives {10, -1}.
     */
    public static byte[] hexStr2bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(byte2Hex(b));
        }
        return sb.toString();
    }

    public static String byte2Hex(byte b) {
        // Masking with 0xFF keeps negative bytes to two digits: -1 gives "FF", not a sign-extended
        // value.
        return String.format("%02X", b & 0xFF);
    }
}
