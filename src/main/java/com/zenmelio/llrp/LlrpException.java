package com.zenmelio.llrp;

/**
 * Llrp Exception module throws exceptions regarding Llrp Reader operations
 */
public class LlrpException extends Exception {
	
	/**
	 * The LLRP message that accompanies this error. It may be null.
	 */
	LlrpMessage message;

	LlrpException(LlrpMessage message, String str) {
		super(str);
		this.message = message;
	}

	public LlrpMessage getLlrpMessage() {
		return this.message;
	}

}
