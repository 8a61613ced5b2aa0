/*
 * Reader status error carrying only a message, passed to ReaderException.
 */
package com.zenmelio;

class ReaderStatusException extends com.zenmelio.ReaderException
{
	ReaderStatusException(String param)
	{
		super(param);
	}
}
