package org.talmetor.api.data;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Turns each SQLException into a default: next gives false, getString null and getInt 0, so a
 * failure reads like an empty or missing value.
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
			return false;
		}
	}
	
	public String getString(int columnIndex) {
		try {
			return results.getString(columnIndex);
		} catch (SQLException e) {
			return null;
		}
	}
	
	public String getString(String columnLabel) {
		try {
			return results.getString(columnLabel);
		} catch (SQLException e) {
			return null;
		}
	}
	
	public int getInt(int columnIndex) {
		try {
			return results.getInt(columnIndex);
		} catch (SQLException e) {
			return 0;
		}
	}
	
	public int getInt(String columnLabel) {
		try {
			return results.getInt(columnLabel);
		} catch (SQLException e) {
			return 0;
		}
	}
}
