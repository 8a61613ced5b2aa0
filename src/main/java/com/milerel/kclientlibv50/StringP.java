package com.milerel.kclientlibv50;

/**
 * A String passed by reference.
 */
public class StringP {
	/**
	 * Public so a callee can replace the string and the caller sees the new one.
	 */
	public String m_str;

	public StringP(String s) {
		m_str = s;
	}
}
