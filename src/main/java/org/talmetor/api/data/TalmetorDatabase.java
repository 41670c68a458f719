/*
 * Wraps one JDBC connection, opened in the constructor, and builds SQL strings for creating
 * tables, upserting, updating and selecting rows. Table, column and key names are joined straight
 * into the SQL text, while row values go through ? placeholders bound by replaceQuestionMarks. All
 * methods share the single connection and prepare a new statement on each call. addTable,
 * insertRow and updateRow rethrow SQLException unchecked, while the two query methods print it and
 * return null.
 */
package org.talmetor.api.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public abstract class TalmetorDatabase {
	private String url;
	private String username;
	private String password;

	private Connection connection;

	/**
	 * Connects first, so onConnected runs inside this constructor, before any subclass field
	 * initializers or constructor body. A failed connection throws unchecked, so no instance is
	 * made.
	 */
	public TalmetorDatabase(String url, String username, String password) {
		this.url = url;
		this.username = username;
		this.password = password;
		try {
			this.connection = DriverManager.getConnection(url, username, password);
			onConnected();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/** Called once the database is successfully connected */
	public abstract void onConnected();
	
	/**
	 * Builds one definition per column and joins them with commas. For example, name uuid, type
	 * VARCHAR, value 36 and key give "uuid VARCHAR(36) PRIMARY KEY". The table is created only if
	 * absent, so an existing table keeps its old columns.
	 */
	public void addTable(String tableName, Column ... columnDefinitions) {
		List<String> columns = new ArrayList<>();
		for(Column column : columnDefinitions) {
			StringBuilder query = new StringBuilder(column.getName() + " " + column.getType().toString().toUpperCase());
			if(column.getType().hasParameters())
				query.append("(").append(column.getValue()).append(")");
			if(column.isKey())
				query.append(" PRIMARY KEY");
			if(column.isNotNull())
				query.append(" NOT NULL");
			columns.add(query.toString());
		}
		StringBuilder columnStringBuilder = new StringBuilder();
		for(int i = 0; i < columns.size(); i++) {
			columnStringBuilder.append(columns.get(i));
			if(i < columns.size() - 1)
				columnStringBuilder.append(", ");
		}
		try(PreparedStatement createTableStatement = createPreparedStatement("CREATE TABLE IF NOT EXISTS " + tableName + "(" + columnStringBuilder + ")")) {
			createTableStatement.execute();
		} catch(SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Upserts one row with MySQL's ON DUPLICATE KEY UPDATE. Columns [uuid, coins] give INSERT INTO
	 * t (uuid, coins) VALUES (?, ?) ON DUPLICATE KEY UPDATE uuid = VALUES(uuid), coins =
	 * VALUES(coins). updates must match columnNames in order and length, one value per
	 * placeholder.
	 */
	public void insertRow(String table, List<String> columnNames, List<Object> updates) {
		StringBuilder queryBuilder = new StringBuilder("INSERT INTO " + table + " (");
		for(int i = 0; i < columnNames.size(); i++) {
			queryBuilder.append(columnNames.get(i));
			if(i < columnNames.size() - 1)
				queryBuilder.append(", ");
		}
		queryBuilder.append(") VALUES (");
		for(int i = 0; i < columnNames.size(); i++) {
			queryBuilder.append("?");
			if(i < columnNames.size() - 1)
				queryBuilder.append(", ");
		}
		queryBuilder.append(") ON DUPLICATE KEY UPDATE ");
		for(int i = 0; i < columnNames.size(); i++) {
			queryBuilder.append(columnNames.get(i)).append(" = VALUES(").append(columnNames.get(i)).append(")");
			if(i < columnNames.size() - 1)
				queryBuilder.append(", ");
		}
		try (PreparedStatement insertStatement = createPreparedStatement(queryBuilder.toString())) {
			replaceQuestionMarks(insertStatement, updates);
			insertStatement.execute();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Columns [coins] with key uuid give UPDATE t SET coins = ? WHERE uuid = ?. The values fill
	 * placeholders 1 to n, and keyValue is bound last, at n + 1.
	 */
	public void updateRow(String table, String key, String keyValue, List<String> columnNames, List<Object> updates) {
		StringBuilder queryBuilder = new StringBuilder("UPDATE " + table + " SET ");
		for(int i = 0; i < columnNames.size(); i++) {
			queryBuilder.append(columnNames.get(i)).append(" = ?");
			if(i < columnNames.size() - 1)
				queryBuilder.append(", ");
		}
		queryBuilder.append(" WHERE ").append(key).append(" = ?");
		try (PreparedStatement updateStatement = createPreparedStatement(queryBuilder.toString())) {
			replaceQuestionMarksWithKey(updateStatement, updates, keyValue);
			updateStatement.execute();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public TalmetorResultSet query(String column, String table) {
		try {
			// The statement is left open because the returned result set reads through it. On
			// SQLException the trace is printed and the method returns null.
			return new TalmetorResultSet(createPreparedStatement("SELECT " + column + " FROM " + table).executeQuery());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public TalmetorResultSet queryWithKey(String table, String column, String key, String keyValue) {
		try {
			PreparedStatement queryWithKeyStatement = createPreparedStatement("SELECT " + column + " FROM " + table + " WHERE " + key + " = ?");
			queryWithKeyStatement.setString(1, keyValue);
			return new TalmetorResultSet(queryWithKeyStatement.executeQuery());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private Statement createStatement() {
		try {
			return connection.createStatement();
		} catch(SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	public PreparedStatement createPreparedStatement(String sql) {
		try {
			return connection.prepareStatement(sql);
		} catch(SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * JDBC parameters are 1-based, so list element i binds to placeholder i + 1. A SQLException is
	 * printed, not rethrown, and ends the binding loop early.
	 */
	private void replaceQuestionMarks(PreparedStatement preparedStatement, List<Object> toReplace) {
		try {
			for(int i = 0; i < toReplace.size(); i++) {
				Object update = toReplace.get(i);
				int sqlIndex = i + 1;
				// String, Integer and Double values have their own setters; any other value is bound
				// with setObject.
				if(update instanceof String stringUpdate)
					preparedStatement.setString(sqlIndex, stringUpdate);
				else if(update instanceof Integer intUpdate)
					preparedStatement.setInt(sqlIndex, intUpdate);
				else if(update instanceof Double doubleUpdate)
					preparedStatement.setDouble(sqlIndex, doubleUpdate);
				else
					preparedStatement.setObject(sqlIndex, update);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A failure binding the key is discarded without output.
	 */
	private void replaceQuestionMarksWithKey(PreparedStatement preparedStatement, List<Object> toReplace, String keyValue) {
		replaceQuestionMarks(preparedStatement, toReplace);
		try {
			preparedStatement.setString(toReplace.size() + 1, keyValue);
		} catch (SQLException e) {}
	}
}
