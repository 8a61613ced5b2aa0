package com.milerel.kclientlibv50;

/**
 * Helpers shared by the form runtime.
 */
public class CUtil {

	public static int CountChars(String s, char ch) {
		int n = 0;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == ch)
				n++;
		return n;
	}

	// ms from an arbitrary origin, for measuring intervals
	public static long GetTickCount() {
		return System.nanoTime() / 1000000;
	}

	public static String IntToString(int value) {
		return Integer.toString(value);
	}

	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// up to count characters from the 0-based index start
	public static String StringMid(String s, int start, int count) {
		start = Math.max(0, Math.min(start, s.length()));
		return s.substring(start, Math.min(s.length(), start + Math.max(0, count)));
	}
}
