/*
 * Runs SQL through a native SQLite binding on the connection's handle and, for queries, keeps the
 * whole result as a native table that a cursor walks row by row. Execute chooses between fetching
 * a table and plain execution, frees any earlier table and resets the cursor before each query.
 * The Move methods then set currentRecord and endOfFile, and GetFieldValueString reads the cell at
 * that position. The native table is released by FreeMemory, by the next Execute or at
 * finalization, and failures return false with the reason left in m_errorMsg.
 */
package com.milerel.kclientlibv50;

public class CDataBaseRecordset {
	boolean endOfFile;
	CDataBaseConnection connection;
	
	/**
	 * Holds the same array object as the connection, so a handle the connection stores in element
	 * 0 when Execute opens it is seen here too.
	 */
	long[] dbHandle = null;
	/**
	 * -1 means before the first row; data rows run from 0 to recordCount-1, and the value
	 * recordCount means past the last row.
	 */
	int currentRecord = -1;
	/**
	 * One-element arrays act as out-parameters that the native calls fill in.
	 */
	int[] columnCountHolder = new int[1];
	int[] recordCountHolder = new int[1];
	long[] resultTableHolder = new long[1];
	
	public String m_errorMsg;
	
	public CDataBaseRecordset(CDataBaseConnection conn) {
		this.connection = conn;
		
		if(this.connection != null)
			this.dbHandle = this.connection.dbHandle;
		else
			this.dbHandle = null;
		
		columnCountHolder[0] = 0;
		recordCountHolder[0] = 0;
		resultTableHolder[0] = 0;
		
		m_errorMsg  = "";
	}
	
	@Override
	protected void finalize() throws Throwable
    {
		try {
			this.FreeMemory();
		} finally {
			super.finalize();
		}
	}	

	public boolean BeginExclusiveTransaction()
	{
		return Execute("Begin Exclusive Transaction");
	}
	
	/**
	 * An empty name starts a plain transaction; any other name becomes a quoted savepoint, e.g.
	 * "a" gives Savepoint "a". A null name throws from equals.
	 */
	public boolean BeginTransaction(String savepointName)
	{
		if(savepointName.equals(""))
			return Execute("Begin Transaction");
		else
			return Execute("Savepoint \"" + savepointName + "\"");
	}
	
	public boolean CommitExclusiveTransaction()
	{
		return Execute("Commit Transaction");
	}

	
	public boolean CommitTransaction(String savepointName)
	{
		if(savepointName.equals(""))
			return Execute("Commit Transaction");
		else
			return Execute("Release Savepoint \"" + savepointName + "\"");
	}
	
	public boolean Execute(String SQL_string)
	{
		return Execute(SQL_string, false);
	}
	
	public int GetColumnCount()
	{
		return this.columnCountHolder[0];
	}
	
	public int GetRecordCount()
	{
		return this.recordCountHolder[0];
	}
	
	public boolean IsEOF()
	{
		return this.endOfFile;
	}
	
	public boolean RollbackExclusiveTransaction()
	{
		return Execute("Rollback Transaction");
	}

	
	/**
	 * In SQLite, rolling back to a savepoint leaves it open, so it is released afterwards; if the
	 * rollback fails, the release is skipped.
	 */
	public boolean RollbackTransaction(String savepointName)
	{
		if(savepointName.equals(""))
			return Execute("Rollback Transaction");
		else {
			if(!Execute("Rollback To Savepoint \"" + savepointName + "\""))
				return false;
			return Execute("Release Savepoint \"" + savepointName + "\"");
		}
	}
	
	public boolean Execute(String SQL_string, boolean isSelect)
	{
		int ret;
		long errorMsgHolder[] = { 0 };
		
		m_errorMsg  = "";
		
		if(this.connection == null) {
			m_errorMsg  = "No connected to database!\r\n" + SQL_string;
			return false;
		}
		
		if(this.connection.m_preventSQLInjection) {
			String s_test = SQL_string;
			String s_testBefore = "";
			int i;
			
			// A ';' outside of a quoted string is rejected
			i = s_test.indexOf(';');
			while(i >= 0) {
				s_testBefore = s_test.substring(0, i + 1);
				// Counts single quotes from the current start up to this ';': an odd count means
				// the ';' sits inside a literal, so the scan jumps past the closing quote and
				// searches again with a fresh count. E.g. "select 'a;b'" gives "select 'a;" with 1
				// quote, then skips to after the closing quote and finds no more ';', so it
				// passes; "x; drop" gives "x;" with 0 quotes and is rejected.
				if((CUtil.CountChars(s_testBefore, '\'') % 2) == 0) {
					m_errorMsg  = "Unauthorized SQL Injection detected!";
					return false;
				} else {
					s_test = s_test.substring(i + 1);
					i = s_test.indexOf('\'');
					// With no closing quote, i is -1 and the loop ends, so the string is accepted.
					if(i >= 0) {
						s_test = s_test.substring(i + 1);
						i = s_test.indexOf(';');
					}	// endof if(i>=0)
				}
			}	// endof while(i>=0)
		}	// endof if(m_preventSQLInjection)
		
		// The connection is opened lazily on the first statement that needs it.
		if(!this.connection.IsOpen() && !this.connection.Open()) {
			m_errorMsg  = "Error connecting to database!\r\n" + SQL_string;
			return false;
		}
		
		// The first word after leading blanks decides the mode: "  \n SELECT x" skips 4
		// characters, matches "select" and is fetched as a table, while an UPDATE runs through
		// sqlite3Exec.
		if(!isSelect) {
			int st = 0;
			int l = SQL_string.length();
			while(st < l) {
				char ch = SQL_string.charAt(st);
				if((ch != ' ') && (ch != '\t') && (ch != '\r')
						&& (ch != '\n')) {
					break;
				}
				++st;
			}
			
			if(CUtil.StringMid(SQL_string, st, 6).equalsIgnoreCase("select")
					|| CUtil.StringMid(SQL_string, st, 6).equalsIgnoreCase("pragma")
					|| CUtil.StringMid(SQL_string, st, 4).equalsIgnoreCase("with"))
				isSelect = true;
		} 
		
		errorMsgHolder[0] = 0;
		recordCountHolder[0] = 0;
		// Every call, including non-query statements, frees the previous result table, so earlier
		// rows can no longer be read after any Execute.
		if(resultTableHolder[0] != 0) {
			NativeSqlite3.sqlite3FreeTable(resultTableHolder[0]);
			this.currentRecord = 0;
			resultTableHolder[0] = 0;
		}
		if(isSelect) {
			this.endOfFile = false;
			// The cursor starts before the first row, so a caller must call MoveFirst or MoveNext
			// before GetFieldValueString returns data.
			this.currentRecord = -1;
			
			ret = NativeSqlite3.sqlite3GetTable(this.dbHandle[0], SQL_string, this.resultTableHolder,
					this.recordCountHolder, this.columnCountHolder,
					errorMsgHolder);
			if(ret != 0) {	// if(ret != 0)
				m_errorMsg  = NativeSqlite3.GetErrorMsg(errorMsgHolder[0]) + "\r\n"
						+ CUtil.IntToString(ret) + "\r\n" + SQL_string;
				// The native message is copied into m_errorMsg before it is freed.
				NativeSqlite3.sqlite3Free(errorMsgHolder[0]);
				return false;
			} else {	// else of if(ret != 0)
				if(this.recordCountHolder[0] == 0)
					this.endOfFile = true;
				return true;
			}	// endof if(ret != 0)
		} else {
			ret = NativeSqlite3.sqlite3Exec(this.dbHandle[0],
					SQL_string, errorMsgHolder);
			if(ret != 0)	// if(ret != 0)
			{
				m_errorMsg  = NativeSqlite3.GetErrorMsg(errorMsgHolder[0]) + "\r\n" + CUtil.IntToString(ret) + "\r\n" + SQL_string;
				NativeSqlite3.sqlite3Free(errorMsgHolder[0]);
				return false;
			} else	// else of if(ret != 0)
				return true;
		}
	}
	
	
	public void FreeMemory()
	{
		if(this.resultTableHolder[0] != 0) {
			NativeSqlite3.sqlite3FreeTable(this.resultTableHolder[0]);
			this.currentRecord = 0;
			this.resultTableHolder[0] = 0;
		}
	}
	
	public String GetColumnTitle(int iColumn)
	{
		String ret = "";
		
		if(resultTableHolder[0] == 0)
			return ret;
		// Row 0 of the table holds the column names, so titles stay available whatever the cursor
		// position.
		ret = NativeSqlite3.GetRowString(this.resultTableHolder[0], 0, iColumn,
				this.columnCountHolder[0]);
		return ret == null? "" : ret;
	}
	
	
	public String GetFieldValueString(int iColumn)
	{
		String ret;
		
		if(resultTableHolder[0] == 0) 
			return "";
		if(this.endOfFile) 
			return "";
		if((this.currentRecord < 0)
				|| (this.currentRecord >= recordCountHolder[0])) 
			return "";
		if(iColumn >= this.columnCountHolder[0]) 
			return "";
		// The +1 skips the title row: currentRecord 0 reads table row 1.
		ret = NativeSqlite3.GetRowString(this.resultTableHolder[0],
				this.currentRecord + 1, iColumn, this.columnCountHolder[0]);
		// A Null value is returned as ""
		return ret == null? "" : ret;
	}
	

	
	public boolean MoveFirst()
	{
		if(resultTableHolder[0] == 0) {
			this.endOfFile = true;
			return false;
		}
		if(this.recordCountHolder[0] <= 0) {
			this.endOfFile = true;
		} else	// else of if(this.recordCountHolder[0] <= 0)
		{
			this.endOfFile = false;
			this.currentRecord = 0;
		}
		return !this.endOfFile;
	}
	
	
	public boolean MoveLast()
	{
		if(resultTableHolder[0] == 0) {
			this.endOfFile = true;
			return false;
		}
		if(this.recordCountHolder[0] <= 0) {
			this.endOfFile = true;
		} else	// else of if(this.recordCountHolder[0] <= 0)
		{
			this.endOfFile = false;
			this.currentRecord = this.recordCountHolder[0] - 1;
		}
		return !this.endOfFile;
	}
	
	
	public boolean MoveNext()
	{
		if(resultTableHolder[0] == 0) {
			this.endOfFile = true;
			return false;
		}
		// With 3 rows, a call at row 2 moves to 3, sets EOF and returns false; further calls stop
		// here without moving.
		if(this.currentRecord == this.recordCountHolder[0]) {
			this.endOfFile = true;
			return false;
		}
		++this.currentRecord;
		if(this.currentRecord == this.recordCountHolder[0]) {
			this.endOfFile = true;
		} else	// else of if(this.currentRecord == this.recordCountHolder[0])
		{
			this.endOfFile = false;
		}
		return !this.endOfFile;
	}
	
	
	public boolean MovePrevious()
	{
		if(resultTableHolder[0] == 0) {
			this.endOfFile = true;
			return false;
		}
		// A call at row 0 moves to -1 and sets EOF; later calls stay at -1.
		if(this.currentRecord < 0) {
			this.endOfFile = true;
			return false;
		}
		--this.currentRecord;
		if(this.currentRecord < 0) {
			this.endOfFile = true;
		} else	// else of if(this.currentRecord < 0)
		{
			this.endOfFile = false;
		}
		return !this.endOfFile;
	}
	
	
	public boolean MoveToRecord(int recNo)
	{
		if(resultTableHolder[0] == 0) {
			this.endOfFile = true;
			return false;
		}
		// A recNo at or beyond the count sets EOF and leaves currentRecord where it was.
		if((this.recordCountHolder[0] <= 0)
				|| (recNo >= this.recordCountHolder[0]))
			this.endOfFile = true;
		else {	// else of if((this.recordCountHolder[0] <= 0) ||(recNo >= this.recordCountHolder[0]))
			this.endOfFile = false;
			this.currentRecord = recNo;
		}
		return !this.endOfFile;
	}
}
