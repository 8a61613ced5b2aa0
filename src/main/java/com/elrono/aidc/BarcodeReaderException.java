package com.elrono.aidc;

/**
 * Barcode Reader exception. 
 * It may be thrown when you call methods of BarcodeReader.
 */

public class BarcodeReaderException extends Exception {
	/**
	 * Both fields are set only by the constructor; the defaults are never visible. The message is
	 * not passed to Exception, so getMessage() returns null; callers should use getErrorMessage().
	 */
	private int errorCode = -1;
	private String errorMessage = "";
	
	/**
	 * Constructs a BarcodeReaderException with an error code and a description of the exception. 
	 * @param i - the error code associated with a BarcodeReader exception
	 * @param s - the description of the exception
	 */
	public BarcodeReaderException(int i,String s) {
		errorCode = i;
		errorMessage = s;
	}
	
	/**
	 * Returns the detailed error code of the exception.
	 * @return the error code
	 */
	public int getErrorCode() {
		return errorCode;
	}
	
	/**
	 * Returns a description of the exception.
	 * @return the description of the exception
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
}
