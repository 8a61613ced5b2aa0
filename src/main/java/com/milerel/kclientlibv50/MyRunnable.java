package com.milerel.kclientlibv50;

/**
 * Code handed to CUtil.RunInUIThread or run as a callback.
 */
public interface MyRunnable {
	/**
	 * It runs on the caller's thread, or on the UI thread when RunInUIThread posts it.
	 */
	void MyRun();
}
