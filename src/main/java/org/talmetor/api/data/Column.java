/*
 * Plain mutable holder for one column's settings. Nothing is checked, and each field keeps its
 * Java default, null or false, until its setter runs.
 */
package org.talmetor.api.data;

/**
 * One column definition for {@link TalmetorDatabase#addTable}, filled in by {@link ColumnBuilder}.
 */
public class Column {
	private String name;
	private SqlDataType type;
	/**
	 * Text of the type's argument. In the database test, a VARCHAR column given "32" reads back as
	 * varchar(32).
	 */
	private String value;
	private boolean key;
	private boolean notNull;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SqlDataType getType() {
		return type;
	}

	public void setType(SqlDataType type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isKey() {
		return key;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	public boolean isNotNull() {
		return notNull;
	}

	public void setNotNull(boolean notNull) {
		this.notNull = notNull;
	}
}
