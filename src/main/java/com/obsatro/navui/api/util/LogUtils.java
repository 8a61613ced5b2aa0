package com.obsatro.navui.api.util;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Provide methods to enable and query log levels,
 * including enabling log levels via file existence.
 */
public class LogUtils {

    /**
     * Enable the specified {@code logLevelName}
     * @param logLevelName
     * @param enabled
     */
    public static void enableLog(final String logLevelName, final boolean enabled) {
        // Levels are looked up by field name, so the name must match a field of Log exactly, such
        // as "V" or "MEM". Unknown names are only reported, never thrown.
        java.lang.Class<Log> logClass = Log.class;

        try {
            Field logLevelField = logClass.getDeclaredField(logLevelName);

            // The null target works because the flags are static fields.
            logLevelField.setBoolean(null, enabled);

        } catch (NoSuchFieldException e) {
            if (Log.E) {
                Log.e("LogUtils", "Cannot enable log field: " + logLevelName + "in class: " + logClass.getSimpleName()
                        + ". Field does not exist.");
            }
        } catch (IllegalAccessException e) {
            if (Log.E) {
                Log.e("LogUtils", "Cannot enable log field: " + logLevelName + "in class: " + logClass.getSimpleName()
                        + ". Field cannot be modified due to IllegalAccessException.");
            }
        }
    }

    /**
     * Enable the specified {@code logLevelName} in the specified {@code logClass} if the file
     * named by the simple name of {@code logClass}, a dot and {@code logLevelName} exists in the {@code directory}.
     * @param directory is the directory to look for the file as defined above.
     */
    public static void enableLogFromFilePresence(final Class<?> logClass, final String logLevelName, final File directory) {
        // The marker file is named after the class and the field, for example "Log.JSON". Its
        // content is ignored, because only its existence matters.
        File helper = new File(directory, logClass.getSimpleName() + "." + logLevelName);

        if (helper.exists()) {
            try {
                Field logLevelField = logClass.getDeclaredField(logLevelName);

                // File presence can only switch a flag on. A missing file leaves the current value
                // unchanged and never disables anything.
                logLevelField.setBoolean(null, true);

            } catch (NoSuchFieldException e) {
                if (Log.E) {
                    Log.e("LogUtils", "Cannot enable log field: " + logLevelName + "in class: " + logClass.getSimpleName()
                            + ". Field does not exist.");
                }
            } catch (IllegalAccessException e) {
                if (Log.E) {
                    Log.e("LogUtils", "Cannot enable log field: " + logLevelName + "in class: " + logClass.getSimpleName()
                            + ". Field cannot be modified due to IllegalAccessException.");
                }
            }
        }
    }

    /**
     * Check whether the specified {@code logLevelName} is enabled
     * @param logLevelName the name of the logging level
     */
    public static boolean logEnabled(final String logLevelName) {
        java.lang.Class<Log> logClass = Log.class;

        try {
            Field logLevelField = logClass.getDeclaredField(logLevelName);

            // An unknown or inaccessible name falls through to the false result below rather than
            // throwing.
            return logLevelField.getBoolean(null);

        } catch (NoSuchFieldException e) {
            if (Log.E) {
                Log.e("LogUtils", "Cannot enable log field: " + logLevelName + "in class: " + logClass.getSimpleName()
                        + ". Field does not exist.");
            }
        } catch (IllegalAccessException e) {
            if (Log.E) {
                Log.e("LogUtils", "Cannot enable log field: " + logLevelName + "in class: " + logClass.getSimpleName()
                        + ". Field cannot be modified due to IllegalAccessException.");
            }
        }

        return false;
    }

    /**
     * Setup the logs, File presence logs.
     */
    public static void setupLogs() {
        final Class<Log> logClass = Log.class;
        // The File constructor joins the parent and child paths, so the extra slashes in the child
        // do not change the resolved directory.
        final File directory = new File(getLogDirectory(), "/NavAppLogEnable/");

        // Only levels that default to false are listed here. D, I, W, E and MSC start out true and
        // cannot be switched off by a marker file.
        enableLogFromFilePresence(logClass, "V", directory);
        enableLogFromFilePresence(logClass, "P", directory);
        enableLogFromFilePresence(logClass, "MEM", directory);
        enableLogFromFilePresence(logClass, "ENTRY", directory);
        enableLogFromFilePresence(logClass, "EXIT", directory);
        enableLogFromFilePresence(logClass, "INVALID_LOG_EXCEPTION", directory);
        enableLogFromFilePresence(logClass, "JSON", directory);
        enableLogFromFilePresence(logClass, "REFLECTION_VERBOSE", directory);
    }

    private static String getLogDirectory() {
        return "/mnt/sdcard/ttndata/files/";
    }

}
