package com.elrono.aidc;

import java.util.EventObject;

/**
 * Managed program barcode reading notification.
 *
 */
public class BarcodeReadEvent extends EventObject {
    private static String TAG = BarcodeReadEvent.class.getSimpleName();
    
	private String barcodeData;

	private String deviceId;

	private String symbologyId;

	private String symbologyName;

	private String udsi;

	private String aim;

	private String codeMark;

	private String timestamp;
	

	/**
	 * Fields may hold empty strings but are never null when built by BarcodeReader, which defaults
	 * every missing JSON key to "".
	 */
	public BarcodeReadEvent(BarcodeReader bcr, String strDeviceId, String strBarcode, String strSymbId, String strSymbName, String strUdsi, String strAim,String strCodeMark,String strTimestamp) {
		super(bcr);

		// Every argument, including the raw barcode data, is written to the log.
		Log2.log(TAG,"Enter BarcodeReadEvent");
		Log2.log(TAG,"strDeviceId = " + strDeviceId);
		Log2.log(TAG,"strBarcode = " + strBarcode);
		Log2.log(TAG,"strSymbId = " + strSymbId);
		Log2.log(TAG,"strSymbName = " + strSymbName);
		Log2.log(TAG,"strUdsi = " + strUdsi);
		Log2.log(TAG,"strAim = " + strAim);
		Log2.log(TAG,"strCodeMark = " + strCodeMark);
		Log2.log(TAG,"strTimestamp = " + strTimestamp);
		
		deviceId = strDeviceId;
		barcodeData = strBarcode;
		symbologyId = strSymbId;
		symbologyName = strSymbName;
		udsi = strUdsi;
		aim = strAim;
		codeMark = strCodeMark;
		timestamp = strTimestamp;
		Log2.log(TAG,"Exit BarcodeReadEvent");
	}

	/**
	 * Returns the AIM code for this barcode.
	 * 
	 * @return The AIM code for this barcode.
	 */
	public String getAim() {
		return aim;
	}

	/**
	 * Returns the barcode data.
	 * 
	 * @return The barcode data.
	 */
	public String getBarcodeData() {
		return barcodeData;
	}

	/**
	 * Returns the code mark.
	 * 
	 * @return The code mark.
	 */
	public String getCodeMark() {
		return codeMark;
	}

	/**
	 * Returns the device ID which generated this event.
	 * 
	 * @return The device ID which generated this event.
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Returns the symbology ID.
	 * 
	 * @return The symbology ID.
	 */
	public String getSymbolgyId() {
		// The getter name is spelled getSymbolgyId; renaming it changes the public API.
		return symbologyId;
	}

	/**
	 * Returns the symbology name.
	 * 
	 * @return The symbology name.
	 */
	public String getSymbologyName() {
		return symbologyName;
	}

	/**
	 * Returns the timestamp.
	 * 
	 * @return The timestamp.
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns the UDSI.
	 * 
	 * @return The UDSI.
	 */
	public String getUdsi() {
		return udsi;
	}
}
