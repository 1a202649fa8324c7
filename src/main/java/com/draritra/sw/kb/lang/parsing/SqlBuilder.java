/*
 * Collects the select list, the table list and the join conditions of one SQL query in three
 * buffers. Callers add columns with addWhat and tables with addFrom, then check isValid and read
 * getSql. Nothing resets the buffers, so one instance serves one query.
 */
package com.draritra.sw.kb.lang.parsing;

public class SqlBuilder {

	private StringBuilder what = new StringBuilder();
	private StringBuilder from = new StringBuilder();
	private StringBuilder where = new StringBuilder();

	/**
	 * Returns true even when the table has no such field, so an unknown field adds no column but
	 * never fails the build.
	 */
	public boolean addWhat(String field, String logicalFieldName, TableMetadata table) {
		FieldMetadata fmd = table.getField(field);
		if (fmd == null)
			return true;
		if (what.length() != 0)
			what.append(", ");
		what.append(table.getActualTableName()).append(".").append(fmd.getDDLFieldName())
				// add NDL_ prefix.
				.append(" AS NDL_").append(logicalFieldName);

		return true;

	}

	/**
	 * Walks up the referenced-table chain until it reaches null or a level of zero or less (the
	 * dummy root). The selected flag ensures each table is listed and joined only once.
	 */
	public boolean addFrom(TableMetadata table) {
		if (table == null || table.getLevel() <= 0)
			return false;
		if (!table.isSelected()) {
			if (from.length() != 0)
				from.append(", ");
			from.append(table.getActualTableName());
			table.setSelected(true);
			addWhere(table);
		}
		addFrom(table.getReferencedTable());
		return true;
	}

	/**
	 * Level-1 tables reference the dummy root, so they get no join condition. A table with a null
	 * referenced table is not supported here.
	 */
	public void addWhere(TableMetadata table) {
		if (table == null || table.getReferencedTable().getLevel() <= 0)
			return;
		if (table.isSelected()) {
			if (where.length() == 0)
				where.append("WHERE ");
			else
				where.append("AND ");

			where.append(table.getWhereClause());
		}
		addWhere(table.getReferencedTable());
		return;
	}

	public String getSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		sb.append(what).append("\n");
		sb.append("FROM ");
		sb.append(from).append("\n");
		sb.append(where);
		return sb.toString();
	}

	public boolean isValid() {
		return from.length() > 0 && what.length() > 0;
	}
}
