// Stand-in for an outside logging helper: LOGD writes one debug line to the Android log.
package com.tool.log;

public class LogD {
	public static void LOGD(String msg) {
		android.util.Log.d("LogD", msg);
	}
}
