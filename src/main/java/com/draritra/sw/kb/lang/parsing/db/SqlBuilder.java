package com.draritra.sw.kb.lang.parsing.db;

import com.glide.util.StringUtil;
import com.draritra.sw.kb.lang.parsing.FieldMetadata;
import com.draritra.sw.kb.lang.parsing.TableMetadata;

/**
 * takes table metadata hierarchy and prepares SQL queries to retrieve all the data
 *
 */
public class SqlBuilder {

	/**
	 * The three clauses are accumulated separately and only joined in getSql, so add calls may
	 * come in any order.
	 */
	private StringBuilder what = new StringBuilder();
	private StringBuilder from = new StringBuilder();
	private StringBuilder where = new StringBuilder();

	public SqlBuilder() {
		super();
	}

	/**
	 * add logical field to what clause - which fields should be selected
	 * @param field
	 * @param if_name
	 * @return if field was added successfully
	 */
	public boolean addWhat(String field, String if_name, TableMetadata table) {
		// Looked up by logical name. For table T, DDL column C and if_name x this appends "T.C AS
		// NDL_x".
		FieldMetadata fmd = table.getField(field);
		if (fmd == null) {
			return false; //this could be the case if field is logical (for example status)
		}
		if(what.length() != 0) {
			what.append(", ");
		}
		what.append(table.getActualTableName()).append(".").append(fmd.getDDLFieldName()).append(" AS NDL_").append(if_name);
		return true;
	}

	/**
	 * builds from clause of the SQL query and recursively
	 * prepares WHERE clause for all the dependant tables
	 * @param table
	 * @return if table was added successfully
	 */
	public boolean addFrom(TableMetadata table) {
		// Null tables and tables at level 0 or below never enter FROM. This also stops the
		// recursion up the referenced chain.
		if (table == null || table.getLevel() <= 0 ){
			return false;
		}

		// The selected flag keeps a table from appearing twice in FROM or WHERE. It lives on the
		// metadata, so it persists across builders sharing the hierarchy.
		if (!table.isSelected()) {
			if (from.length() != 0) {
				from.append(", ");
			}
			from.append(table.getActualTableName());
			table.setSelected(true);

			addWhere(table);
		}

		// The chain is walked even when this table was already selected, so its referenced tables
		// are added too.
		addFrom(table.getReferencedTable());

		return true;
	}

	/**
	 * build where clause of the SQL query
	 * takes all dependent tables. selects only those that are included in
	 * the query - table.isSelected()
	 * selects only those tables whose referenced table has level > 0
	 * @param table
	 */
	public void addWhere(TableMetadata table) {
		// A join condition is added only when the referenced table has level above 0. For a
		// non-null table, getReferencedTable must not be null.
		if (table == null || table.getReferencedTable().getLevel() <= 0 ) {
			return;
		}

		if (table.isSelected()) {
			if(where.length()==0) {
				where.append("WHERE ");
			}
			else {
				where.append("AND ");
			}
			where.append(table.getWhereClause());
		}

		addWhere(table.getReferencedTable());
	}

	/**
	 * returns SQL query (select statement)
	 * @return
	 */
	public String getSql() {
		// Without join conditions the WHERE part is empty and the query ends with a line
		// separator.
		return "SELECT " + what + StringUtil.LINE_SEPARATOR + "FROM " + from + StringUtil.LINE_SEPARATOR + where;
	}

	/**
	 * verifies if builder has enough data to build valid SELECT query
	 * @return
	 */
	public boolean isValid() {
		return (from.length() > 0 && what.length() > 0);
	}

}
