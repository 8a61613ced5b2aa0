package com.milerel.kclientlibv50;

import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for the form's script engine: no script language is defined in this code, so it runs no
 * script. It hands each event on as a log line (tag "CEventRunner": page, control key, event code,
 * parameters) and then runs the callback; not synchronous, both go through the handler.
 */
public class CEventRunner {
	public boolean synchronous = true;
	Handler handler;

	public CEventRunner(Handler handler, CMyFormDlg form) {
		this.handler = handler;
	}

	public void RunEvent(int page, int controlKey, String eventCode) {
		RunEventWithParameters(page, controlKey, eventCode, null, null, null, null);
	}

	public void RunEventWithCallback(int page, int controlKey, String eventCode, MyRunnable callback) {
		RunEventWithParameters(page, controlKey, eventCode, null, null, null, callback);
	}

	public void RunEventWithParameters(int page, int controlKey, String eventCode, String[] names,
			String[] values, boolean[] isPrimaryKey, final MyRunnable callback) {
		String line = "page " + page + " control " + controlKey + " event " + eventCode;
		for (int i = 0; names != null && i < names.length; i++)
			line += " " + names[i] + (isPrimaryKey[i] ? "(key)" : "") + "=" + values[i];
		final String event = line;
		Runnable run = new Runnable() {
			public void run() {
				Log.i("CEventRunner", event);
				if (callback != null)
					callback.MyRun();
			}
		};
		if (synchronous)
			run.run();
		else
			handler.post(run);
	}
}
