/*
 * Fills one Column through chained calls, for TalmetorDatabase.addTable to turn into a column
 * definition.
 */
package org.talmetor.api.data;

public class ColumnBuilder {
	private final Column column;

	public ColumnBuilder() {
		column = new Column();
	}

	public ColumnBuilder addName(String name) {
		column.setName(name);
		return this;
	}

	public ColumnBuilder addType(SqlDataType type) {
		column.setType(type);
		return this;
	}

	public ColumnBuilder addValue(String value) {
		column.setValue(value);
		return this;
	}

	public ColumnBuilder addKey() {
		column.setKey(true);
		return this;
	}

	public ColumnBuilder addNotNull() {
		column.setNotNull(true);
		return this;
	}

	/**
	 * Returns the same Column each time, so later add calls still change a column already built.
	 */
	public Column build() {
		return column;
	}
}
