/*
 * Wraps a ResultSet returned by TalmetorDatabase.query or queryWithKey. Callers step through rows
 * with next, which returns false after the last row, and read columns by 1-based index or by
 * label.
 */
package org.talmetor.api.data;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Rethrows each SQLException unchecked, so a failure does not read like an empty or missing value.
 */
public class TalmetorResultSet {
	private ResultSet results;
	
	public TalmetorResultSet(ResultSet results) {
		this.results = results;
	}
	
	public boolean next() {
		try {
			return results.next();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public String getString(int columnIndex) {
		try {
			return results.getString(columnIndex);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public String getString(String columnLabel) {
		try {
			return results.getString(columnLabel);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * As in JDBC, a SQL NULL reads as 0, so use getString when null must be told apart from zero.
	 */
	public int getInt(int columnIndex) {
		try {
			return results.getInt(columnIndex);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public int getInt(String columnLabel) {
		try {
			return results.getInt(columnLabel);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
