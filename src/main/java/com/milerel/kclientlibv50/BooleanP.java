package com.milerel.kclientlibv50;

/**
 * A boolean passed by reference.
 */
public class BooleanP {
	/**
	 * Public so a callee can change it and the caller can read the result back.
	 */
	public boolean m_bool;

	public BooleanP(boolean b) {
		m_bool = b;
	}
}
