package com.milerel.kclientlibv50;

/**
 * Resolves the resources a control names.
 */
public class KResourceManager {

	// The colour as CUtil reads it: "" (none given) is the default colour, "-2".
	public static String resolveColor(String color, String tablePrefix) {
		// Null also maps to "-2", so CUtil.StringToInt never gets null from here.
		return color == null || color.equals("") ? "-2" : color;
	}
}
