/*
 * Tests CDataBaseRecordset on a SQLite file: result rows and titles, cursor moves and EOF, text of
 * real and blob cells, error messages, several statements in one Execute, savepoints, and the
 * semicolon guard. Setup creates ITEMS with two rows, (1, 'one') and (2, null), which every test
 * counts on.
 */
package com.milerel.kclientlibv50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CDataBaseRecordsetTest {
	CDataBaseConnection db;
	CDataBaseRecordset rs;

	@Before
	public void openDatabaseFile() {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "project.db");
		db = new CDataBaseConnection(file.getPath());
		rs = new CDataBaseRecordset(db);
		// The create must succeed, so each test starts with no ITEMS table.
		assertTrue(rs.Execute("Create Table ITEMS (ITMCOD Integer, ITMNAM Text)"));
		assertTrue(rs.Execute("Insert Into ITEMS Values (1, 'one'), (2, null)"));
	}

	@Test
	public void selectReturnsRowsAndTitlesAndNavigatesToEOF() {
		// The leading spaces must not stop the statement from being read as a query.
		assertTrue(rs.Execute("  Select ITMCOD, ITMNAM From ITEMS Order By ITMCOD"));
		assertEquals(2, rs.GetRecordCount());
		assertEquals(2, rs.GetColumnCount());
		assertEquals("ITMNAM", rs.GetColumnTitle(1));
		assertEquals("", rs.GetFieldValueString(0)); // before the first row

		assertTrue(rs.MoveFirst());
		assertEquals("1", rs.GetFieldValueString(0));
		assertEquals("one", rs.GetFieldValueString(1));
		assertTrue(rs.MoveNext());
		assertEquals("2", rs.GetFieldValueString(0));
		assertEquals("", rs.GetFieldValueString(1)); // null
		// Moving past the last row returns false and sets EOF; MovePrevious then lands on the last
		// row.
		assertFalse(rs.MoveNext());
		assertTrue(rs.IsEOF());
		assertTrue(rs.MovePrevious());
		assertEquals("2", rs.GetFieldValueString(0));

		// After FreeMemory titles read as "" and no row can be reached.
		rs.FreeMemory();
		assertEquals("", rs.GetColumnTitle(0));
		assertFalse(rs.MoveFirst());
	}

	@Test
	public void realAndBlobCellsGiveSQLitesText() {
		assertTrue(rs.Execute("Select 1234567.5, 3.0, Cast('Hi' As Blob)"));
		assertTrue(rs.MoveFirst());
		// Real and blob cells come back as SQLite's text for them, so 3.0 keeps its ".0".
		assertEquals("1234567.5", rs.GetFieldValueString(0));
		assertEquals("3.0", rs.GetFieldValueString(1));
		assertEquals("Hi", rs.GetFieldValueString(2));
	}

	@Test
	public void execErrorFillsErrorMsg() {
		assertFalse(rs.Execute("Insert Into MISSING Values (1)"));
		assertTrue(rs.m_errorMsg, rs.m_errorMsg.contains("no such table: MISSING"));
		// The message closes with a CRLF, then "1", then a CRLF and the failing statement.
		assertTrue(rs.m_errorMsg, rs.m_errorMsg.endsWith("\r\n1\r\nInsert Into MISSING Values (1)"));
	}

	@Test
	public void executeRunsEachStatement() {
		// The semicolon inside quotes does not split the statement and the trailing "; " adds
		// none, so 2 + 2 rows gives a count of 4.
		assertTrue(rs.Execute("Insert Into ITEMS Values (3, 'a;b'); Insert Into ITEMS Values (4, null); "));
		assertTrue(rs.Execute("Select Count(*) From ITEMS"));
		assertTrue(rs.MoveFirst());
		assertEquals("4", rs.GetFieldValueString(0));
	}

	@Test
	public void executeStopsAtTheFailingStatement() {
		// The first insert runs and stays, the second fails, and Execute returns false.
		assertFalse(rs.Execute("Insert Into ITEMS Values (3, null); Insert Into MISSING Values (4)"));
		assertTrue(rs.m_errorMsg, rs.m_errorMsg.contains("no such table: MISSING"));
		assertTrue(rs.Execute("Select ITMCOD From ITEMS Where ITMCOD = 3"));
		assertEquals(1, rs.GetRecordCount());
	}

	@Test
	public void savepointRollbackUndoesItsInsert() {
		// Rows 3 and 4 are both inserted; the savepoint rollback removes 3 and the commit keeps 4,
		// leaving 1, 2, 4, a count of 3 with 4 last.
		assertTrue(rs.BeginTransaction("sp1"));
		assertTrue(rs.Execute("Insert Into ITEMS Values (3, 'three')"));
		assertTrue(rs.RollbackTransaction("sp1"));

		assertTrue(rs.BeginTransaction(""));
		assertTrue(rs.Execute("Insert Into ITEMS Values (4, 'four')"));
		assertTrue(rs.CommitTransaction(""));

		assertTrue(rs.Execute("Select ITMCOD From ITEMS Order By ITMCOD"));
		assertEquals(3, rs.GetRecordCount());
		assertTrue(rs.MoveLast());
		assertEquals("4", rs.GetFieldValueString(0));
	}

	@Test
	public void injectionGuardRefusesSemicolonOutsideQuotes() {
		db.m_preventSQLInjection = true;
		assertFalse(rs.Execute("Select * From ITEMS; Drop Table ITEMS"));
		assertEquals("Unauthorized SQL Injection detected!", rs.m_errorMsg);

		// With the guard on, a semicolon inside quotes is still allowed; the count is 1 because
		// SQL drops the row whose ITMNAM is null.
		assertTrue(rs.Execute("Select Count(*) From ITEMS Where ITMNAM <> ';'"));
		assertTrue(rs.MoveFirst());
		assertEquals("1", rs.GetFieldValueString(0));
	}
}
