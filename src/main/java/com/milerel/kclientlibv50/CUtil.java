package com.milerel.kclientlibv50;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

/**
 * Helpers shared by the form runtime.
 */
public class CUtil {

	// Sets a control's font: family ("" for the default), size in form units (0 keeps the size)
	// and android.graphics.Typeface style.
	public static void applyFont(CMyFormDlg form, TextView view, String font, int size,
			int properties, String tablePrefix) {
		view.setTypeface(Typeface.create(font, properties));
		if (size > 0)
			view.setTextSize(CDadosCarregados.m_autoFontRatioUnit, form.GetFontHeight(size));
	}

	public static int CountChars(String s, char ch) {
		int n = 0;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == ch)
				n++;
		return n;
	}

	public static String ExceptionMessage(Throwable e) {
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	// ms from an arbitrary origin, for measuring intervals
	public static long GetTickCount() {
		return System.nanoTime() / 1000000;
	}

	public static String IntToString(int value) {
		return Integer.toString(value);
	}

	public static void MessageBox(final String title, final String message, final Context context,
			Handler handler) {
		RunInUIThread(false, handler, new MyRunnable() {
			public void MyRun() {
				new AlertDialog.Builder(context).setTitle(title).setMessage(message)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	public static String NormalizeDirSeparator(String path) {
		return path.replace('\\', '/');
	}

	// A colour of the project: "#RRGGBB", "#AARRGGBB" or a colour name; "-1" is transparent, and
	// "-2", "" or anything else the default, black.
	public static int resolveColor(String color, String tablePrefix) {
		if (color.equals("-1"))
			return Color.TRANSPARENT;
		try {
			return Color.parseColor(color);
		} catch (RuntimeException e) {
			return Color.BLACK;
		}
	}

	// Runs r on the handler's thread: at once when already there, else posted, waiting for its end
	// when wait is set.
	public static void RunInUIThread(boolean wait, Handler handler, final MyRunnable r) {
		if (handler.getLooper() == Looper.myLooper()) {
			r.MyRun();
			return;
		}
		final CountDownLatch done = new CountDownLatch(1);
		handler.post(new Runnable() {
			public void run() {
				try {
					r.MyRun();
				} finally {
					done.countDown();
				}
			}
		});
		try {
			if (wait)
				done.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// The whole string as an int, 0 when it is none
	public static int StringToInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// up to count characters from the 0-based index start
	public static String StringMid(String s, int start, int count) {
		start = Math.max(0, Math.min(start, s.length()));
		return s.substring(start, Math.min(s.length(), start + Math.max(0, count)));
	}
}
