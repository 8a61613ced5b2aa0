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
		// When there is no message, the exception's class and text are used instead.
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	// ms from an arbitrary origin, for measuring intervals
	public static long GetTickCount() {
		// nanoTime is monotonic, so only differences between two values mean anything.
		return System.nanoTime() / 1000000;
	}

	public static String IntToString(int value) {
		return Integer.toString(value);
	}

	public static void MessageBox(final String title, final String message, final Context context,
			Handler handler) {
		// The dialog is posted without waiting, so any thread may call this.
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
		// "-1" is tested before parsing. "-2" and "" fail to parse and give black.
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
		// On the handler's own thread r runs at once, so waiting for a posted r cannot deadlock.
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
			// The interrupt flag is restored, and the call returns without waiting for r.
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
			// " 12 " gives 12. "1.5" and values out of int range give 0.
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// up to count characters from the 0-based index start
	public static String StringMid(String s, int start, int count) {
		// start is clamped to the string, so StringMid("abc", 5, 2) gives "" and a negative count
		// gives "".
		start = Math.max(0, Math.min(start, s.length()));
		return s.substring(start, Math.min(s.length(), start + Math.max(0, count)));
	}

	// The bytes as text, one character a byte (ISO 8859-1)
	public static String BytesToString(byte[] data) {
		return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	// The bytes as UTF-8 text
	public static String Utf8BytesToString(byte[] data) {
		return new String(data, java.nio.charset.StandardCharsets.UTF_8);
	}

	// The bytes as ANSI text (Windows code page 1252)
	public static String AnsiBytesToString(byte[] data) {
		return new String(data, java.nio.charset.Charset.forName("windows-1252"));
	}

	// The bytes as hex digits, two each, with sep between them: {0x12, 0xAB} gives "12AB" for "".
	public static String BytesToHex(byte[] data, String sep) {
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (i > 0)
				hex.append(sep);
			// The & 0xFF makes a negative byte such as -1 show as "FF".
			hex.append(String.format("%02X", data[i] & 0xFF));
		}
		return hex.toString();
	}

	// Hex data as shown: its hex digits, in capitals; with separateBytes, a space between bytes.
	public static String FormatHexData(String hex, boolean separateBytes) {
		hex = NormalizeHexData(hex);
		// A space goes after every pair that is followed by more digits. "ABCDE" gives "AB CD E".
		return separateBytes ? hex.replaceAll("(..)(?=.)", "$1 ") : hex;
	}

	// A hex string as bytes: "3000AB" gives 3 bytes; a last single digit is left out.
	public static byte[] HexToBytes(String hex) {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		return data;
	}

	// Only the hex digits of the data, in capitals: "ab cd" gives "ABCD".
	public static String NormalizeHexData(String hex) {
		return hex.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
	}

	// The whole string as a long, 0 when it is none
	public static long StringToLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
