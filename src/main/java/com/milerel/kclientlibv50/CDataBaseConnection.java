package com.milerel.kclientlibv50;

/**
 * Connection to the project database file. dbHandle[0] is its NativeSqlite3 handle, 0 while closed.
 */
public class CDataBaseConnection {
	/**
	 * A one-element array so the native open can write the handle back into it.
	 */
	public long[] dbHandle = { 0 };
	public boolean m_preventSQLInjection = false;
	String m_fileName;

	public CDataBaseConnection(String fileName) {
		m_fileName = fileName;
	}

	// true when the database is open
	public boolean IsOpen() {
		return dbHandle[0] != 0;
	}

	// (re)opens the database file; true on success
	public boolean Open() {
		// A 0 return counts as success; any other result leaves the connection reported as failed.
		return NativeSqlite3.sqlite3Open(m_fileName, dbHandle) == 0;
	}
}
