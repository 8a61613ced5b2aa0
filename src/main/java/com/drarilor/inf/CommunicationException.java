package com.drarilor.inf;

import com.norrilin.ReaderException;

/**
 * A failure of the transport itself.
 */
public class CommunicationException extends ReaderException
{
	/**
	 * ert is the error code and describe the message, both handed to ReaderException.
	 */
	public CommunicationException(ReaderException.ERROR ert, String describe) {
		super(ert, describe);
	}
}
