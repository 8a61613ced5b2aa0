package com.milerel.kclientlibv50;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sqlite3 calls of the runtime, written in Java over the host's SQLite (android.database.sqlite)
 * as the native library is missing. Databases, result tables and error messages are kept in a table
 * under long handles (0 is none). Row 0 of a result table holds the column titles.
 */
public class NativeSqlite3 {
	/**
	 * This is guarded by the synchronized Put, Get and free methods. Handles start at 1, so 0
	 * always means none.
	 */
	static HashMap<Long, Object> handles = new HashMap<Long, Object>();
	static long lastHandle = 0;
	static Pattern errorCode = Pattern.compile("\\(code (\\d+)");

	static synchronized long Put(Object o) {
		// Handles are never reused, so a freed handle gives null from Get.
		handles.put(++lastHandle, o);
		return lastHandle;
	}

	static synchronized Object Get(long handle) {
		return handles.get(handle);
	}

	// Returns the sqlite3 result code of a failure (SQLITE_ERROR unless the message names one),
	// and its text as an error message handle.
	static int Fail(RuntimeException e, long[] errorMsg) {
		// The "" + turns a null message into "null", so the handle always holds a String.
		errorMsg[0] = Put("" + e.getMessage());
		Matcher m = errorCode.matcher("" + e.getMessage());
		// A message containing "(code 19" gives 19.
		return m.find() ? Integer.parseInt(m.group(1)) : 1;
	}

	public static int sqlite3Open(String fileName, long[] db) {
		try {
			db[0] = Put(SQLiteDatabase.openOrCreateDatabase(fileName, null));
			return 0;
		} catch (RuntimeException e) {
			// When opening fails, the handle is 0 and the result is 1 (SQLITE_ERROR).
			db[0] = 0;
			return 1;
		}
	}

	public static int sqlite3GetTable(long db, String sql, long[] table, int[] rowCount,
			int[] columnCount, long[] errorMsg) {
		Cursor cursor = null;
		try {
			cursor = ((SQLiteDatabase) Get(db)).rawQuery(sql, null);
			int rows = cursor.getCount(), cols = cursor.getColumnCount();
			// With 2 rows and 3 columns there are 9 entries, and row r, column c is at index r * 3
			// + c.
			String[] result = new String[(rows + 1) * cols];
			for (int col = 0; col < cols; col++)
				result[col] = cursor.getColumnName(col);
			for (int row = 1; cursor.moveToNext(); row++)
				for (int col = 0; col < cols; col++)
					result[row * cols + col] = cursor.getType(col) == Cursor.FIELD_TYPE_FLOAT ? RealText(cursor.getDouble(col))
							: cursor.getType(col) == Cursor.FIELD_TYPE_BLOB ? new String(cursor.getBlob(col), StandardCharsets.UTF_8)
							: cursor.getString(col);
			// The counts leave out the title row.
			rowCount[0] = rows;
			columnCount[0] = cols;
			table[0] = Put(result);
			return 0;
		} catch (RuntimeException e) {
			return Fail(e, errorMsg);
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	// SQLite's own text of a REAL ("%!.15g"): 15 significant digits, at least one after the point.
	static String RealText(double value) {
		// BigDecimal gives %g the exact value, and the regex strips trailing zeros but keeps one
		// digit. 0.1 gives "0.1", and 3.0 gives "3.0".
		String text = String.format(Locale.ROOT, "%.15g", new BigDecimal(value)).replaceFirst("(\\.\\d+?)0+(?=e|$)", "$1");
		return text.contains(".") ? text : text + ".0";
	}

	public static int sqlite3Exec(long db, String sql, long[] errorMsg) {
		try {
			// Each statement in turn, as sqlite3_exec: split at the ';' outside quotes (execSQL takes
			// blank text as no statement).
			for (String statement : sql.split(";(?=([^']*'[^']*')*[^']*$)"))
				((SQLiteDatabase) Get(db)).execSQL(statement);
			return 0;
		} catch (RuntimeException e) {
			return Fail(e, errorMsg);
		}
	}

	public static synchronized void sqlite3FreeTable(long table) {
		handles.remove(table);
	}

	public static synchronized void sqlite3Free(long errorMsg) {
		handles.remove(errorMsg);
	}

	public static String GetErrorMsg(long errorMsg) {
		Object msg = Get(errorMsg);
		// An unknown or freed handle gives "".
		return msg == null ? "" : (String) msg;
	}

	public static String GetRowString(long table, int row, int col, int columnCount) {
		String[] result = (String[]) Get(table);
		int i = row * columnCount + col;
		// An index out of range gives null, the same as an SQL NULL.
		if (result == null || col < 0 || col >= columnCount || i < 0 || i >= result.length)
			return null;
		return result[i];
	}
}
