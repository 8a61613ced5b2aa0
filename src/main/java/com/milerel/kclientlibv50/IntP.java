package com.milerel.kclientlibv50;

/**
 * An int passed by reference.
 */
public class IntP {
	/**
	 * The callee writes here, and the caller reads it after the call.
	 */
	public int m_int;

	public IntP(int i) {
		m_int = i;
	}
}
