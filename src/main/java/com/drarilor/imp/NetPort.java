/*
 * Talks to a device over a TCP socket behind the Communication interface. Connecting is lazy:
 * reads and writes call checkConnect, which retries connect while the connected flag is false, and
 * connect replaces the socket, raw streams and text wrappers together. Every read and write path
 * shares that one socket, its streams and the connected flag. Comm_* methods report failures as
 * CommunicationException, while receiveBytes, sendBytes and shutdown throw ReaderCommException.
 */
package com.drarilor.imp;

import com.drarilor.inf.Communication;
import com.drarilor.inf.CommunicationException;
import com.norrilin.Functional;
import com.norrilin.ReaderException;
import com.zenmelio.ReaderCommException;
import com.tool.log.LogD;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class NetPort implements Communication
{
	/**
	 * Resolved host used by connect; Comm_SetAddr replaces it, but an open socket keeps its old
	 * peer until the next connect.
	 */
	InetAddress inetAddress;
	int port;

	/**
	 * Set by connect once the socket exists and cleared by disconnect; checkConnect opens a socket
	 * only while this is false.
	 */
	boolean connected;
	Socket socket;
	/**
	 * Comm_SetParam clears this for the key command_stop_revd instead of storing that key.
	 */
	public boolean iswaiting;
	InputStream input;
	OutputStream output;
	BufferedReader reader;
	PrintWriter writer;
	Object address;
	/**
	 * Milliseconds; readTimeout is what Comm_Read passes to readWithTimeout.
	 */
	int readTimeout;
	int writeTimeout;

	/**
	 * Holds values from Comm_SetParam for Comm_GetParam.
	 */
	private Map params = new HashMap();

	/**
	 * Makes up to five connect attempts (cout 0 through 4) with no pause between them, stopping at
	 * the first success. It throws only if all five fail, and does nothing when already connected.
	 */
	private void checkConnect() throws Exception {
		if (!connected) {
			boolean isok = false;
			int cout = 0;
			do {
				try {
					isok = connect();
				} catch (IOException e) {

				}
				if (isok)
					break;
				cout++;
			} while (cout <= 4);
			if (!isok) {
				throw new Exception("Net error in CheckConnect");
			}
		}
	}

	private void disconnect() throws Exception {
		this.socket.close();
		this.connected = false;
	}

	private boolean connect() throws IOException {
		try {
			this.socket = new Socket(this.inetAddress, this.port);
			this.connected = true;
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return false;
		}
		try {
			this.input = this.socket.getInputStream();

			this.output = this.socket.getOutputStream();

			// These wrap the same socket streams as input and output; the writer flushes
			// automatically on println.
			this.reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));

			this.writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(this.socket.getOutputStream())), true);
			LogD.LOGD("Rsocket buffer:" + this.socket.getReceiveBufferSize());
		} catch (Exception e) {
			System.out.println(e.getMessage());
			this.socket.close();
			return false;
		}
		return true;
	}

	/**
	 * Returns how many bytes were placed at buff[offset] onward. A non-zero len reads exactly len
	 * bytes, e.g. len 10 and offset 2 loop until sum reaches 12, each read asking for the bytes
	 * still missing. A len of 0 reads only what is already buffered, capped by the space left:
	 * available 20, buffer 16, offset 4 reads at most 12. With nothing available it returns 0.
	 */
	private int readWithTimeout(byte[] buff, int len, int offset, int timeout) throws Exception {
		int sum = 0; int r = 0;
		// len == 0 means read whatever is currently available
		int cal = len == 0 ? this.input.available() : len;
		try
		{
			checkConnect();
			if (len != 0) {
				sum = offset;
				// The timeout stays set on the socket; a read that waits longer throws, and the
				// catch below logs and rethrows it.
				this.socket.setSoTimeout(timeout);
				while (sum < len + offset) {
					r = this.input.read(buff, sum, cal);
					sum += r;
					cal -= r;
				}
			} else if ((cal > 0) && (cal < buff.length - offset)) {
				sum = this.input.read(buff, offset, cal);
				sum += offset;
			}
			else if (cal > 0)
			{
				sum = this.input.read(buff, offset, buff.length - offset);
				sum += offset;
			}
			else {
				sum = offset;
			}
		} catch (Exception e) {
			LogD.LOGD("Net revd L232 exmes:" + e.getMessage() + " extos:" + e.toString());
			throw e;
		}
		return sum - offset;
	}

	/**
	 * setSoTimeout sets the socket's blocking-read timeout, so the value affects later reads
	 * rather than this write.
	 */
	private void writeWithTimeout(byte[] data, int timeout) throws Exception
	{
		checkConnect();
		this.socket.setSoTimeout(timeout);
		this.output.write(data);
		this.output.flush();
	}

	/**
	 * Only resolves the host here, which may do a DNS lookup. It defaults to port 8080 and 3000 ms
	 * timeouts; no socket opens until Comm_Open or the first read or write.
	 */
	public NetPort(String addr) throws Exception {
		try {
			this.inetAddress = InetAddress.getByName(addr);
			this.address = addr;
			this.port = 8080;
			this.readTimeout = 3000;
			this.writeTimeout = 3000;
			this.connected = false;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Timeouts stay 0 here unless set later, and setSoTimeout(0) lets reads block with no limit.
	 */
	public NetPort(String addr, int port) throws Exception {
		try {
			this.inetAddress = InetAddress.getByName(addr);
			this.address = addr;
			this.port = port;
			this.connected = false;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			throw e;
		}
	}

	/**
	 * Drops whatever bytes are already buffered by skipping available(). Before the first connect,
	 * input is null and nothing happens; errors are only logged.
	 */
	public void Comm_Clear()
	{
		String rs = "net clear g ";
		try {
			if (this.input != null)
			{
				int sc = this.input.available();
				rs = rs + " sc:" + sc;
				this.input.skip(sc);
				rs = rs + " ki ";
				LogD.LOGD(rs);
			}
		} catch (Exception e) {
			LogD.LOGD("Net clear:" + rs + "  extos:" + e.toString());
		}
	}

	public Object Comm_EventObject() { return null; }

	public String Comm_GetAddr() { return this.address.toString(); }

	public Object Comm_GetParam(String key)
	{
		// Missing keys and keys stored with a null value both give null.
		if (this.params.containsKey(key)) {
			return this.params.get(key);
		}

		return null;
	}

	public int Comm_GetBaudRate() { return 0; }

	/**
	 * Calls connect directly, so each call opens a new socket even when already connected. It
	 * returns true whenever it returns at all.
	 */
	public boolean Comm_Open() throws CommunicationException
	{
		boolean ok;
		try
		{
			ok = connect();
		} catch (IOException e) {
			throw new CommunicationException(ReaderException.ERROR.PORT_OP_EORROR, "Open");
		}
		if (!ok) {
			throw new CommunicationException(ReaderException.ERROR.PORT_OP_EORROR, "Open");
		}
		return ok;
	}

	public int Comm_Read(byte[] buffer, int offset, int length) throws CommunicationException
	{
		long now = System.currentTimeMillis();
		// A buffer allocated here is not handed back; only the count returns.
		byte[] buff = buffer != null ? buffer : new byte[offset + length];
		try
		{
			return readWithTimeout(buff, length, offset, this.readTimeout);
		} catch (Exception e) { throw new CommunicationException(ReaderException.ERROR.PORT_OP_EORROR, "Open"); }
	}

	public int Comm_ResetStatistics()
	{
		return 0;
	}

	/**
	 * Accepts an InetAddress or any object whose toString resolves as a host. address keeps the
	 * original object, so Comm_GetAddr returns its toString.
	 */
	public boolean Comm_SetAddr(Object ip) throws CommunicationException
	{
		try {
			this.inetAddress = ip instanceof InetAddress ? (InetAddress) ip : InetAddress.getByName(ip.toString());
		} catch (IOException e) {
			throw new CommunicationException(ReaderException.ERROR.PORT_OP_EORROR, "SetAddr");
		}
		this.address = ip;
		return true;
	}

	public void Comm_SetReadTimeout(int timeout) throws CommunicationException
	{
		this.readTimeout = timeout;
	}

	public boolean Comm_SetParam(String key, Object value) throws CommunicationException
	{
		if (key.equals("command_stop_revd"))
			this.iswaiting = false;
		else {
			this.params.put(key, value);
		}

		return true;
	}

	public void Comm_SetBaudRate(int baudRate) throws CommunicationException
	{
	}

	public void Comm_SetWriteTimeout(int timeout) throws CommunicationException
	{
		this.writeTimeout = timeout;
	}

	/**
	 * Logs buffer[0] to buffer[length-1] in hex, connects if needed, then writes length bytes from
	 * offset under a fixed 2000 ms socket timeout. Any failure becomes UNDEFINE_EORROR carrying
	 * the cause's message.
	 */
	public int Comm_Write(byte[] buffer, int offset, int length) throws CommunicationException
	{
		try {
			String rs = "Send:";
			for (int i = 0; i < length; i++) {
				rs = rs + Functional.byte_HexString(buffer[i]) + " ";
			}
			LogD.LOGD(rs);
			checkConnect();
			this.socket.setSoTimeout(2000);
			this.output.write(buffer, offset, length);
			this.output.flush();
			return length;
		} catch (Exception e) { throw new CommunicationException(ReaderException.ERROR.UNDEFINE_EORROR, e.getMessage());
		}

	}

	public boolean IsPortOpen()
	{
		return this.connected;
	}

	public void flush()
	{
	}

	/**
	 * Returns the buffer rather than a count, with data starting at start; a null buff is replaced
	 * by a new array of len + start.
	 */
	public byte[] receiveBytes(int len, byte[] buff, int start, int timeout) throws com.zenmelio.ReaderException {
		byte[] buff2 = buff == null ? new byte[len + start] : buff;
		try {
			readWithTimeout(buff2, len, start, timeout);
		} catch (Exception e) {
			throw new ReaderCommException("Net error in receiveBytes");
		}
		return buff2;
	}

	public void sendBytes(int len, byte[] data, int offset, int timeout) throws com.zenmelio.ReaderException {
		byte[] data2 = new byte[len];
		// The slice is copied out because writeWithTimeout writes a whole array. Bad offsets throw
		// from arraycopy before the try, so they are not wrapped.
		System.arraycopy(data, offset, data2, 0, len);
		try {
			writeWithTimeout(data2, timeout);
		} catch (Exception e) {
			throw new ReaderCommException("Net error in sendBytes");
		}
	}

	public void shutdown() throws com.zenmelio.ReaderException {
		try {
			disconnect();
		} catch (Exception e) {
			throw new ReaderCommException("Net error in shut down");
		}
	}

	/**
	 * Unlike shutdown, this swallows every failure, including a socket that was never opened.
	 */
	public void Comm_Close()
	{
		try {
			disconnect();
		}catch (Exception ex){}
	}

	/**
	 * Returns only what is already buffered, possibly an empty array, without waiting or
	 * connecting, so input must already exist. If available() throws, the result is empty.
	 */
	public byte[] Comm_Read() throws CommunicationException {
		long now = System.currentTimeMillis();
		byte[] buff = new byte[0];
		try
		{
			int sum = this.input.available();
			buff = new byte[sum];
			this.input.read(buff, 0, sum);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buff;
	}
}
