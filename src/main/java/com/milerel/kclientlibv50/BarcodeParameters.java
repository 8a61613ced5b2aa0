/*
 * Holds the parameter keys and their allowed values; each value constant is named after its key
 * plus an underscore.
 */
package com.milerel.kclientlibv50;

/**
 * Names and values of the barcode scanner parameters (GetParameter / SetParameter).
 */
public class BarcodeParameters {
	/**
	 * Key of the charset parameter; its values are the four constants after it.
	 */
	public static final String BarcodeCharset = "BarcodeCharset";
	public static final String BarcodeCharset_Default = "Default";
	public static final String BarcodeCharset_UTF8 = "UTF8";
	public static final String BarcodeCharset_ANSI = "ANSI";
	public static final String BarcodeCharset_RAW = "RAW";

	/**
	 * Key of the pick list parameter; its values are the four constants after it.
	 */
	public static final String PickListMode = "PickListMode";
	public static final String PickListMode_Disabled = "Disabled";
	public static final String PickListMode_Enabled = "Enabled";
	public static final String PickListMode_Hardware = "Hardware";
	public static final String PickListMode_Software = "Software";
}
