package com.zenmelio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.Set;

/**
 * Builds one multipart/form-data request body on a URLConnection and notifies observers with the
 * running byte count while a file is being copied.
 */
class MultipartWriter extends Observable {

	/** Random number generator */
	private static Random random = new Random();

	/** Connection */
	URLConnection connection;

	/** Output stream */
	OutputStream output;
	 
	/** Cookies to send with this requestion */
	Map cookies = new HashMap();
	 
	/** Cookies to send with this requestion */
	String cookieString = "";
	 
	/** Boundary string */
	String boundary;
	 
	private boolean canceled;
	 
	private int bytesWritten;

	/**
	 * Constructs an instance of this class from
	 * a URL connection instance.
	 *
	 * @param connection connection to use
	 */
	public MultipartWriter(URLConnection connection)
	{
	  this.output = null;
	 
	  this.cookies = new HashMap();
	  this.cookieString = "";
	 
	  this.canceled = false;
	  this.bytesWritten = 0;
	  
	  // The boundary is built from three random base-36 tokens so that it is unlikely to occur
	  // inside any field value or file content.
	  this.boundary = "---------------------------" +
	  randomToken() + randomToken() + randomToken();

	  this.connection = connection;
	  // Both flags have to be set before the output stream is first opened, because a
	  // URLConnection rejects them once it is connected.
	  this.connection.setDoOutput(true);
	  this.connection.setDoInput(true);
	  // The boundary advertised in this header has to match the one written in front of every
	  // part.
	  this.connection.setRequestProperty("Content-Type",
	    "multipart/form-data; boundary=" + boundary);
	}

	/**
	 * Writes a boundary to the output stream.
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	private void writeBoundary() throws IOException
	{
	  writeString("--");
	  writeString(boundary);
	}

	/**
	 * Finishes writing the multi-part request.
	 *
	 * @return input stream for server response
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	private InputStream finish() throws IOException
	{
	  // The closing delimiter is the boundary followed by "--". A request with no parts still gets
	  // this terminator.
	  writeBoundary();
	  writeLine("--");

	  // Closing the output ends the request body. Only after that does getInputStream return the
	  // server's response.
	  output.close();

	  return connection.getInputStream();
	}

	/**
	 * Copies the data from the input stream to the output
	 * stream. Note, does not close either stream when finished.
	 *
	 * @param input input stream to use
	 * @param output output stream to use
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	private synchronized void copyStream(InputStream input,
	    OutputStream output) throws IOException
	{
	  byte[] buf = new byte[1024];
	  int    n;

	  // The counter and the cancel flag are reset for each copied stream, so observers see counts
	  // for the current file only.
	  bytesWritten = 0;
	  canceled = false;

	  synchronized (input) {
	    while ((n = input.read(buf, 0, buf.length)) >= 0) {
	      output.write(buf, 0, n);
	 
	      bytesWritten += n;
	 
	      // Cancellation is checked only after a chunk has been written, so up to 1024 more bytes
	      // may be sent before the IOException is thrown.
	      if (canceled) {
	        throw new IOException("Canceled");
	      }
	 
	      output.flush();

	      setChanged();
	      // Observers get the cumulative byte count for this file after each chunk, for example
	      // 1024, 2048, and so on.
	      notifyObservers(Integer.valueOf(bytesWritten));
	      clearChanged();
	    }
	  }
	  output.flush();
	}

	/**
	 * Apply the cookies for this connection. This is
	 * done just before we call finish(...) method.
	 */
	private void applyCookies()
	{
	  // Cookies from the map are appended after cookieString and joined with "; ". If both are
	  // empty, no Cookie header is set at all.
	  StringBuffer buf = new StringBuffer(cookieString);
	  Set cookieKeySet = cookies.entrySet();
	  Iterator i = cookieKeySet.iterator();
	 
	  while (i.hasNext()) {
	    Map.Entry entry = (Map.Entry) i.next(); 
	 
	    if (buf.length() > 0) {
	      buf.append("; ");
	    }
	     
	    buf.append((String) entry.getKey() + "=" + (String) entry.getValue());
	  }
	   
	  if (buf.length() > 0) {
	    // This has to run before finish(), because request headers cannot be changed once the body
	    // stream has been opened.
	    connection.setRequestProperty("Cookie", buf.toString());
	  }
	}

	/**
	 * Writes out a content disposition.
	 *
	 * @param name name of the content disposition
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	private void writeContentDisposition(String name) throws IOException
	{
	  newLine();
	  writeString("Content-Disposition: form-data; name=\"");
	  writeString(name);
	  writeChar('"');
	}

	/**
	 * Writes a new line to the output stream.
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	protected void newLine() throws IOException
	{
	  ensureOutputStream();
	  writeString("\r\n");
	}

	/**
	 * Return the response from the server.
	 *
	 * @return an input stream to the servers response
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	public InputStream getResponse() throws IOException
	{
	  // The cookies are applied before the body is finished, while request properties can still be
	  // set.
	  applyCookies();

	  return finish();
	}

	/**
	 * Adds a field to the output stream.
	 *
	 * @param name name for the field
	 * @param value value of the field
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	public void addField(String name, String value) throws IOException
	{
	  // Each part is the boundary line, the disposition line, a blank line, and then the value.
	  // The leading newLine inside writeContentDisposition ends the boundary line.
	  writeBoundary();
	  writeContentDisposition(name);
	  newLine();
	  newLine();
	  writeLine(value);
	}

	/**
	 * Adds a file to the output stream.
	 *
	 * @param name name for the file
	 * @param filename name of the file to upload
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	public void addFile(String name, String filename,
	    InputStream fileStream) throws IOException
	{
	  writeBoundary();
	  writeContentDisposition(name);
	  writeString("; filename=\"");
	  writeString(filename);
	  writeChar('"');
	  newLine();
	  writeString("Content-Type: ");
	  // The content type is guessed only from the file name's extension. An unknown extension
	  // falls back to application/octet-stream.
	  String type = URLConnection.guessContentTypeFromName(filename);
	  if (type == null) {
	    type = "application/octet-stream";
	  }
	  writeLine(type);
	  newLine();
	  // The caller owns fileStream, and it is not closed here.
	  copyStream(fileStream, output);
	  newLine();
	}

	/**
	 * Writes out a single character to the output stream.
	 *
	 * @param ch character to write
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	protected void writeChar(char ch) throws IOException
	{
	  ensureOutputStream();
	  output.write(ch);
	}

	/**
	 * Write a string to the output stream.
	 *
	 * @param str string to write
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	protected void writeString(String str) throws IOException
	{
	  ensureOutputStream();
	  // getBytes() uses the platform's default charset, so non-ASCII names and values depend on
	  // the runtime.
	  output.write(str.getBytes());
	}

	/**
	 * Write a single line to the output stream.
	 *
	 * @param str string to write
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	protected void writeLine(String str) throws IOException
	{
	  ensureOutputStream();
	  writeString(str);
	  newLine();
	}

	/**
	 * Returns a random token.
	 *
	 * @return token string
	 */
	protected static String randomToken()
	{
	  return Long.toString(random.nextLong(), 36);
	}

	/**
	 * If needed, gets a output stream from the connection.
	 *
	 * @exception IOException thrown if any I/O error occurs
	 */
	protected void ensureOutputStream( ) throws IOException
	{
	  if (output == null) {
	    // The stream is opened lazily on the first write, which lets the constructor's header
	    // settings take effect first.
	    output = connection.getOutputStream();
	  }
	}
}
