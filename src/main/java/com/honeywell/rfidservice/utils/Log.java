package com.honeywell.rfidservice.utils;

/**
 * Writes to the Android log.
 */
public class Log {
    /**
     * Tag and message go to android.util.Log unchanged.
     */
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    /**
     * Logs the bytes as upper-case hex, two digits a byte separated by spaces.
     */
    public static void hexViewer(String tag, byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // & 0xFF gives 0-255, so byte -1 prints as FF.
            sb.append(String.format("%02X ", b & 0xFF));
        }
        // trim() drops the trailing space; an empty array logs "".
        d(tag, sb.toString().trim());
    }
}
