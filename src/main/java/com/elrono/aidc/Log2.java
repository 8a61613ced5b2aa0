package com.elrono.aidc;

import android.util.Log;

/**
 * The package's logger: log() writes at info level, d() at debug level.
 */
class Log2 {
	static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
