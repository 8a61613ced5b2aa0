// Stand-in for the module driver's exception carrying the module's error code (device driver, stubs/).
package com.zenmelio;

public class ReaderCodeException extends ReaderException {
	private int code;

	public ReaderCodeException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
