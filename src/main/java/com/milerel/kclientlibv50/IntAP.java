package com.milerel.kclientlibv50;

/**
 * An int array passed by reference.
 */
public class IntAP {
	/**
	 * Null until the callee sets it. The callee may replace the array itself.
	 */
	public int[] m_intArray;
}
