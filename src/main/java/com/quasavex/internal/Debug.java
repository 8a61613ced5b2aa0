/*
 * Gates logging on a static threshold compared with Android Log priority constants. Debug output
 * appears only when debugLevel is at most Log.DEBUG and verbose output only when it is at most
 * Log.VERBOSE, though both write at debug priority. largeLog splits long messages and sends the
 * pieces through debug.
 */
package com.quasavex.internal;

import android.util.Log;

public class Debug {
	
	
	/**
	 * The default 4 is above Log.DEBUG (3) and Log.VERBOSE (2), so every method here stays silent
	 * until this is lowered. Setting it to 3 enables debug only; 2 enables both.
	 */
	public static int debugLevel = 4;
	
	public static void debug(String tag, String message) {
		if (debugLevel <= Log.DEBUG) {
			Log.d(tag, message);
		}
	}

	public static void verbose(String tag, String message) {
		if (debugLevel <= Log.VERBOSE) {
			Log.d(tag, message);
		}
	}

	public static void debug(String tag, String message, Throwable e) {
		if (debugLevel <= Log.DEBUG) {
			Log.d(tag, message, e);
		}
	}

	public static void verbose(String tag, String message, Throwable e) {
		if (debugLevel <= Log.VERBOSE) {
			Log.d(tag, message, e);
		}
	}

	/**
	 * Logs the message in chunks of at most 4000 characters.
	 */
	public static void largeLog(String tag, String message) {
		// Recurses on the remainder, e.g. 9000 characters log as 4000, 4000 and 1000. Each chunk
		// passes through debug, so the same threshold applies.
		if (message.length() > 4000) {
		    debug(tag, message.substring(0, 4000));
		    largeLog(tag, message.substring(4000));
		} else {
		    debug(tag, message);
		}
	}

	

}
