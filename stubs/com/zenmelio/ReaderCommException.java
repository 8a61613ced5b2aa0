// Stand-in for the module driver's transport exception (device driver, stubs/).
package com.zenmelio;

public class ReaderCommException extends ReaderException {
	public ReaderCommException(String message) {
		super(message);
	}
}
