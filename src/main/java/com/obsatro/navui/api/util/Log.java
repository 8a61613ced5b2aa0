package com.obsatro.navui.api.util;

/**
 * A wrapper for {@link android.util.Log} that forces
 * each log level to be explicitly enabled/disabled.
 */
@SuppressWarnings("NAVUI_NO_CLASS_USE_ANDROID_UTIL_LOG")
public final class Log {
    /** verbose logs */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean V = false;
    /** programming error logs */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean P = false;
    /** debug logs */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean D = true;
    /** info logs */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean I = true;
    /** warning logs */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean W = true;
    /** error logs */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean E = true;
    /** Msc logs is used to generate a sequence diagram */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean MSC = true;
    /** Memory disable by default */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean MEM = false;
    /** Function entry */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean ENTRY = false;
    /** Function exit */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean EXIT = false;
    /** when true, detection of invalidly enabled log levels will lead to a runtime exception */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean INVALID_LOG_EXCEPTION = false;
    /** enables json logging */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean JSON = false;
    /** Enables verbose logging of class/field/constructor/method reflection details */
    @SuppressWarnings({ "MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL" })
    public static boolean REFLECTION_VERBOSE = false;

    /** This tag is used for debug purposes, by Log class itself. **/
    public static final String LOG_INTERNAL_TAG = "Log";

    /**
     * Centralises what happens when a disabled level is used: with INVALID_LOG_EXCEPTION set it
     * throws, otherwise it records the misuse under LOG_INTERNAL_TAG and returns so the caller
     * still logs.
     */
    private static void reportLogMisuse(final String message) {
        if (INVALID_LOG_EXCEPTION) {
            throw new IllegalStateException(message);
        }
        android.util.Log.e(LOG_INTERNAL_TAG, message);
    }

    /**
     * Send a {@link #D} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void d(final String tag, final String msg) {
        // Callers are expected to guard each call with the matching flag, such as "if (Log.D)".
        // This check reports an unguarded call, but the message is still written afterwards unless
        // the report throws.
        if (!D) {
            reportLogMisuse("Trying to log when DEBUG is disabled");
        }
        android.util.Log.d(tag, msg);
    }

    /**
     * Send an {@link #E} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void e(final String tag, final String msg) {
        if (!E) {
            reportLogMisuse("Trying to log when ERROR is disabled");
        }
        android.util.Log.e(tag, msg);
    }

    /**
     * Send an {@code ENTRY} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void entry(final String tag, final String msg) {
        if (!ENTRY) {
            reportLogMisuse("Trying to log when ENTRY is disabled");
        }
        // The "[>]" prefix marks function entry, and exit() uses "[<]", so entry and exit lines
        // can be paired when grepping the log.
        android.util.Log.d(tag, "[>] " + msg);
    }

    /**
     * Send an {@code EXIT} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void exit(final String tag, final String msg) {
        if (!EXIT) {
            reportLogMisuse("Trying to log when EXIT is disabled");
        }
        android.util.Log.d(tag, "[<] " + msg);
    }

    /**
     * Send an {@link #I} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void i(final String tag, final String msg) {
        if (!I) {
            reportLogMisuse("Trying to log when INFO is disabled");
        }
        android.util.Log.i(tag, msg);
    }

    /** Send an message to indicate a memory description.
     * {@code MEM} log message.
     * @param tag TAG
     * @param msg A big chunk of text
     */
    public static final void mem(final String tag, final String msg) {
        if (!MEM) {
            reportLogMisuse("Trying to log when MEM is disabled");
        }
        // MEM output is written at Android debug priority with the same "[<]" prefix that exit()
        // uses.
        android.util.Log.d(tag, "[<] " + msg);
    }

    /**
     * Send an {@code MSC} log message.
     * MSC logging is done in such a manner that it can be directly
     * generated into a MSC diagram.
     * @param tag TAG
     * @param from Source of the log
     * @param to Destination of the source
     * @param msg Message sent from source to destination
     */
    public static final void msc(final String tag, final String from, final String to, final String msg) {
        if (!MSC) {
            reportLogMisuse("Trying to log when MSC is disabled");
        }
        Thread thread = Thread.currentThread();
        // The thread id and name go inside the label so that interleaved arrows in the generated
        // sequence diagram can be told apart by thread.
        android.util.Log.d(tag, "msc: " + from + " => " + to + " [label=\"" + msg + "[" + thread.getId() + "," + thread.getName()
                + "]\"];");
    }

    /**
     * Send an {@link #P} log message.
     *
     * @param tag TAG
     * @param msg msg
     */
    public static final void p(final String tag, final String msg) {
        if (!P) {
            reportLogMisuse("Trying to log when PROGRAMMING ERROR is disabled");
        }
        // Programming-error messages have no level of their own in android.util.Log, so they go
        // out at warning priority.
        android.util.Log.w(tag, msg);
    }

    /**
     * Send a {@link #V} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void v(final String tag, final String msg) {
        if (!V) {
            reportLogMisuse("Trying to log when VERBOSE is disabled");
        }
        android.util.Log.v(tag, msg);
    }

    /**
     * Send an {@link #W} log message.
     * @param tag TAG
     * @param msg msg
     */
    public static final void w(final String tag, final String msg) {
        if (!W) {
            reportLogMisuse("Trying to log when WARNING is disabled");
        }
        android.util.Log.w(tag, msg);
    }

    /**
     * Send a {@link #D} log message and log the exception.
     *
     * @param tag TAG
     * @param msg msg
     * @param tr tr
     */
    public static final void d(final String tag, final String msg, final Throwable tr) {
        if (!D) {
            reportLogMisuse("Trying to log when DEBUG is disabled");
        }
        android.util.Log.d(tag, msg, tr);
    }

    /**
     * Send an {@link #E} log message and log the exception.
     *
     * @param tag TAG
     * @param msg msg
     * @param tr tr
     */
    public static final void e(final String tag, final String msg, final Throwable tr) {
        if (!E) {
            reportLogMisuse("Trying to log when ERROR is disabled");
        }

        android.util.Log.e(tag, msg, tr);
    }

    /**
     * Send an {@link #I} log message and log the exception.
     *
     * @param tag TAG
     * @param msg msg
     * @param tr tr
     */
    public static final void i(final String tag, final String msg, final Throwable tr) {
        if (!I) {
            reportLogMisuse("Trying to log when INFO is disabled");
        }

        android.util.Log.i(tag, msg, tr);
    }

    /**
     * Send a {@link #V} log message and log the exception.
     *
     * @param tag TAG
     * @param msg msg
     * @param tr tr
     */
    public static final void v(final String tag, final String msg, final Throwable tr) {
        if (!V) {
            reportLogMisuse("Trying to log when VERBOSE is disabled");
        }

        android.util.Log.v(tag, msg, tr);
    }

    /**
     * Send an {@link #W} log message and log the exception.
     *
     * @param tag TAG
     * @param msg msg
     * @param tr tr
     */
    public static final void w(final String tag, final String msg, final Throwable tr) {
        if (!W) {
            reportLogMisuse("Trying to log when WARNING is disabled");
        }

        android.util.Log.w(tag, msg, tr);
    }

    /**
     * Check whether we should log with backoff. Backoff will log the first {@code maxInitialLogs}
     * occurrences, then only powers of 2 until {@code checkInterval} is reached, and then only
     * every {@code checkInterval}th occurrence thereafter.
     * Intended usage:
     * <pre>
     * if (Log.logWithBackoff(++myCounter, 10, 1000)) {
     *     Log.p("MyClient", "Event X happened " + myCounter + " times");
     * }
     * </pre>
     * @param counterValue An integer which counts the number of times the calling method occurs; its sign bit is ignored.
     * @param maxInitialLogs The maximum number of log statements which will be logged for the initial occurrences.
     * @param checkInterval Log powers of 2 below this value, then log every <i>n</i>th occurrence of the counter
     * @return <code>true</code> if the counter value should be logged
     */
    public static final boolean logWithBackoff(final int counterValue, final int maxInitialLogs, final int checkInterval) {
        // Clearing the sign bit turns a wrapped counter into a large non-negative value instead of
        // using Math.abs. For example Integer.MIN_VALUE becomes 0, which counts as an initial
        // occurrence.
        final int absCounterValue = counterValue & Integer.MAX_VALUE;
        if (absCounterValue <= maxInitialLogs) {
            return true;
        }
        // Between maxInitialLogs and checkInterval only powers of two pass. With 10 and 1000,
        // counts 1 to 10 log, then 16, 32, 64, 128, 256 and 512.
        if (absCounterValue < checkInterval) {
            return ((absCounterValue & (absCounterValue - 1)) == 0) ? true : false; // absCounterValue is a power of 2 iff
            // (absCounterValue & (absCounterValue-1)) == 0
        }
        // From checkInterval on, only exact multiples log; with 1000 that means 1000, 2000 and so
        // on. checkInterval must be positive once this line is reached, or the modulo throws
        // ArithmeticException.
        return (absCounterValue % checkInterval == 0) ? true : false;
    }
}
