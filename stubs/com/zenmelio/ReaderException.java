// Stand-in for the module driver's base exception (device driver, stubs/).
package com.zenmelio;

public class ReaderException extends Exception {
	public ReaderException(String message) {
		super(message);
	}
}
