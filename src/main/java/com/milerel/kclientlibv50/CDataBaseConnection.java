package com.milerel.kclientlibv50;

/**
 * Connection to the project database file. c[0] is its NativeSqlite3 handle, 0 while closed.
 */
public class CDataBaseConnection {
	public long[] c = { 0 };
	public boolean m_preventSQLInjection = false;
	String m_fileName;

	public CDataBaseConnection(String fileName) {
		m_fileName = fileName;
	}

	// true when the database is open
	public boolean c() {
		return c[0] != 0;
	}

	// (re)opens the database file; true on success
	public boolean b() {
		return NativeSqlite3.sqlite3Open(m_fileName, c) == 0;
	}
}
