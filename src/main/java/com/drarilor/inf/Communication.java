package com.drarilor.inf;

/**
 * A transport to a reader (TCP, Bluetooth, USB). Parameters are free key/value pairs the reader
 * code reads and writes (see com.norrilin.ParamNames).
 */
public interface Communication
{
	void Comm_Clear();

	void Comm_Close();

	Object Comm_EventObject();

	String Comm_GetAddr();

	int Comm_GetBaudRate();

	Object Comm_GetParam(String key);

	boolean Comm_Open() throws CommunicationException;

	/**
	 * NetPort returns the bytes placed from offset on, and treats length 0 as "whatever is
	 * available".
	 */
	int Comm_Read(byte[] buffer, int offset, int length) throws CommunicationException;

	int Comm_ResetStatistics();

	boolean Comm_SetAddr(Object addr) throws CommunicationException;

	void Comm_SetBaudRate(int baudRate) throws CommunicationException;

	boolean Comm_SetParam(String key, Object value) throws CommunicationException;

	void Comm_SetReadTimeout(int timeout) throws CommunicationException;

	void Comm_SetWriteTimeout(int timeout) throws CommunicationException;

	/**
	 * NetPort returns length when all of it was written, and throws otherwise.
	 */
	int Comm_Write(byte[] buffer, int offset, int length) throws CommunicationException;
}
