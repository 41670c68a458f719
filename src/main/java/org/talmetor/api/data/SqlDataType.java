/*
 * Lists SQL column types, each with a flag saying whether addTable writes the column's value in
 * parentheses after the type name: VARCHAR with value 36 becomes VARCHAR(36), while INTEGER leaves
 * the value out.
 */
package org.talmetor.api.data;

public enum SqlDataType {
	CHAR(true),
	VARCHAR(true),
	BINARY(true),
	VARBINARY(true),
	TINYBLOB(false),
	TINYTEXT(false),
	TEXT(true),
	BLOB(true),
	MEDIUMTEXT(false),
	MEDIUMBLOB(false),
	LONGTEXT(false),
	LONGBLOB(false),
	ENUM(true),
	SET(true),
	BIT(true),
	TINYINT(true),
	BOOLEAN(false),
	SMALLINT(true),
	MEDIUMINT(true),
	INTEGER(false),
	BIGINT(true),
	FLOAT(false),
	DOUBLE(false),
	DECIMAL(true),
	DATE(false),
	DATETIME(true),
	TIMESTAMP(true),
	TIME(true),
	YEAR(false);
	
	private final boolean parameters;
	SqlDataType(boolean parameters) {
		this.parameters = parameters;
	}
	
	public boolean hasParameters() {
		return parameters;
	}
}
