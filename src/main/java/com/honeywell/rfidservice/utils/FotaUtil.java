package com.honeywell.rfidservice.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Checks and copies firmware files for the sled's firmware update.
 */
public class FotaUtil {
    private static final String TAG = "FotaUtil";

    /**
     * No signature scheme or key for the firmware is known here, so no file passes as signed.
     */
    public static boolean isHoneywellSignedFirmware(Context context, Uri uri) {
        return false;
    }

    /**
     * A file the app can read that is not empty.
     */
    public static boolean isValidFirmwareFileForBT(Context context, Uri uri) {
        // The BT and USB checks are the same test.
        return isReadableNonEmpty(context, uri);
    }

    /**
     * A file the app can read that is not empty.
     */
    public static boolean isValidFirmwareFileForUsb(Context context, Uri uri) {
        return isReadableNonEmpty(context, uri);
    }

    /**
     * Copies the file to path; an existing file there is replaced only when overwrite is true.
     */
    public static boolean saveFirmwareToNewFile(Context context, Uri uri, String path, boolean overwrite) {
        // An existing file is truncated when overwrite is true. A missing parent directory makes
        // FileOutputStream throw, which gives false.
        File file = new File(path);
        if (file.exists() && !overwrite) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 4096-byte chunks until read() returns -1.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // An IOException partway through leaves a partial file at path.
            return true;
        } catch (IOException e) {
            Log.e(TAG, "saveFirmwareToNewFile: " + e);
            return false;
        }
    }

    private static boolean isReadableNonEmpty(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Only one byte is read, so any file with content passes.
            return in != null && in.read() != -1;
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + uri + ": " + e);
            return false;
        }
    }
}
