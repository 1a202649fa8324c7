/*
 * Stores parsed files as tables in a per-thread in-memory database and reads them back as simple
 * rows. Subclasses supply buildQuery, buildFieldsMap and verifyFieldsAvailability. The helpers
 * here create a table per level, queue INSERT text with insertValuesIntoMap in a map keyed by
 * actual table name, and run each queued list with insertBulk. query asks buildQuery for SQL, runs
 * it through a row mapper that strips column prefixes, then reshapes each row by the criteria.
 * Every database call goes through the calling thread's own instance, so creating, querying and
 * dropping the same tables has to happen on one thread.
 */
package com.draritra.sw.kb.lang.parsing;

import com.glide.util.RegexUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.FileParsingException;
import com.draritra.sw.exception.TableQueryException;
import com.draritra.sw.kb.lang.parsing.db.ColumnMapRowMapper;
import com.draritra.sw.kb.lang.parsing.db.H2ThreadLocalInMemoryDatabase;
import com.draritra.sw.kb.lang.parsing.db.MyInMemoryDatabase;
import com.draritra.sw.kb.lang.parsing.db.SqlUtil;
import com.draritra.sw.log.DiscoLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractFileToTableParsingStrategy<T> implements FileToTableParsingStrategy {

	private static final long serialVersionUID = 1L;

	/**
	 * Width of every generated VARCHAR column, and the length limit passed to SqlUtil.escapeSql
	 * for inserted string values.
	 */
	private static final int MAX_FIELD_SIZE = 1024;
    private static final DiscoLog logger = DiscoLog.getLogger(AbstractFileToTableParsingStrategy.class);
	protected static final boolean debugMe = false;	
	
	/**
	 * initialValue creates a database lazily the first time a thread calls get, so each thread
	 * works with its own instance object.
	 */
	private static final ThreadLocal<MyInMemoryDatabase> db = new ThreadLocal<MyInMemoryDatabase>(){
		protected MyInMemoryDatabase initialValue(){
			return new H2ThreadLocalInMemoryDatabase();
		}
	};
	
	private MyInMemoryDatabase getDB(){
		return db.get();
	}
	
	protected abstract boolean buildQuery(Map<String, FieldCriteria> criteria, TableMetadata table, SqlBuilder sqlBuilder);
	protected abstract Map<FieldMetadata, Object> buildFieldsMap(TableMetadata table, T attributes, Map<String, List<String>> statementsMap);
	protected abstract void verifyFieldsAvailability(TableMetadata table, T attributes);	
	
	/**
	 * Builds one INSERT statement from the field map and only queues it; nothing runs until
	 * insertBulk. The list for the table's actual name is created on first use. The column list
	 * and the value list both follow the map's iteration order.
	 */
	protected void insertValuesIntoMap(TableMetadata table,
			Map<FieldMetadata, Object> attributefields, Map<String, List<String>> statementsMap) {

		StringBuilder sb = new StringBuilder();
		StringBuilder fieldsSb = new StringBuilder();
		StringBuilder valuesSb = new StringBuilder();
		sb.append("INSERT INTO ").append(table.getActualTableName()).append(" ");
		String prefix = "";
		for (FieldMetadata field : attributefields.keySet()) {
			fieldsSb.append(prefix).append(field.getDDLFieldName());
			// Strings are quoted and escaped, except the exact text NULL, which is written
			// unquoted like non-string values and so becomes SQL NULL. Example: for table T with
			// UUID u, {name='a', size=3} gives INSERT INTO T (FIELD_u_name, FIELD_u_size)  VALUES
			// ('a', 3).
			if (attributefields.get(field) instanceof String && !attributefields.get(field).equals("NULL")) {
		        valuesSb.append(prefix).append("'").append(SqlUtil.escapeSql(attributefields.get(field)+"", MAX_FIELD_SIZE)).append("'");
		    } else {
				valuesSb.append(prefix).append(attributefields.get(field));
			}
			prefix = ", ";
		}
	    sb.append("(").append(fieldsSb.toString()).append(")  VALUES (").append(valuesSb.toString()).append(")");
		// bookkeeping
		List<String> statements = statementsMap.get(table.getActualTableName());
		if ( statements == null) {
			statements = new ArrayList<String>();
			statementsMap.put(table.getActualTableName(), statements);
		}
		statements.add(sb.toString());
	}
	
	/**
	 * Runs a queued statement list on this thread's database; an SQLException becomes a
	 * FileParsingException naming the database id.
	 */
	protected void insertBulk(List<String> statement) {
		try {
			getDB().executeBulk(statement);
		} catch (SQLException e) {
			throw new FileParsingException(ExceptionCode.PARSE_TO_DB_FILE_FAILED, "Error executing query (insert) on db " + getDB().getDbId(), e);
		}
	}
	
	/**
	 * Creates the table from its DDL, and for any level above 0 records parentTable as the
	 * referenced table. Only level 2 and deeper also get a foreign key column in createTableDDL.
	 */
	protected TableMetadata createTable(int depthLevel, TableMetadata parentTable, TableMetadata table) {
		String sql = createTableDDL(parentTable, table, depthLevel);
		try {
			getDB().executeUpdate(sql);
			if (depthLevel > 0) {
				table.setReferencedTable(parentTable);
			}
			return table;
		} catch (SQLException e) {
			logger.error("Failed to create table...", e);
			throw new FileParsingException(ExceptionCode.PARSE_TO_DB_FILE_FAILED,
					"Error executing query (create table) on db " + getDB().getDbId(), e);
		}
	}
	
	/**
	 * Drops rootTable first and then, depth first, every table under it. Passing null instead only
	 * closes this thread's database connection, so releasing the connection takes a separate call
	 * with null.
	 */
	public void cleanDatabase(TableMetadata rootTable) {
		if (rootTable == null) {
			logger.debug("Cleaning database " + getDB().getDbId());
			getDB().closeConnection();
			return;
		}
		
		dropTable(rootTable);
		
		for (TableMetadata t : rootTable.getChildren()) {
			cleanDatabase(t);
		}
	}
	
	private void dropTable(TableMetadata table) {
		try {
			getDB().executeUpdate("DROP TABLE "  + table.getActualTableName());
		} catch (SQLException e) {
			throw new FileParsingException(ExceptionCode.PARSE_TO_DB_FILE_FAILED, "Error dropping table " + table.getActualTableName() + ".", e);
		}
	}
	
	
	/**
	 * Looks only at the direct children of rootTable, matching the simple name case-insensitively,
	 * and returns the first match or null.
	 */
	protected TableMetadata findTable(String name, TableMetadata rootTable) {
		if (rootTable == null) {
			throw new IllegalArgumentException("parent table should never be null");
		}
		
		for (TableMetadata t : rootTable.getChildren()) {
			if (t.getSimpleTableName().equalsIgnoreCase(name)) {
				return t;
			}
		}
		
		return null;
	}

	/**
	 * Returns how many INSERT statements are queued for the table. On a fresh table with ids
	 * starting at 1, this equals the id the last queued row gets once the list runs. Precondition:
	 * at least one insert was queued for this table, so its list exists.
	 */
	protected int getLastIdFromTable(TableMetadata table, Map<String, List<String>> statementsMap) {
		List<String> statements = statementsMap.get(table.getActualTableName());
		return statements.size();
	}
	
	/**
	 * Returns one value of the field's column via queryForString. Returns null when the table has
	 * no such field or the query throws.
	 */
	protected String queryForField(String fieldName, TableMetadata table) {
		String result = null;
		FieldMetadata field = table.getField(fieldName);
		if ( field == null)
			return null;
		try {
			String sql = "SELECT " + field.getDDLFieldName() + " AS FOO FROM " + table.getActualTableName();
			result = getDB().queryForString(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		} 
		return result;
	}
	
	/**
	 * Collects the field's value from every row. Returns null for an unknown field and an empty
	 * list when the table has no rows. Each value is cast to String, which matches the VARCHAR
	 * columns created here.
	 */
	protected List<String> queryForFieldValues(String fieldName, TableMetadata table) {
		FieldMetadata field = table.getField(fieldName);
		List<String> result = new ArrayList<String>();
		if ( field == null)
			return null;
		String sql = "SELECT " + field.getDDLFieldName() + " AS FOO FROM " + table.getActualTableName();
		List<Map<String, Object>> list = queryForList(sql);
		for (Map<String, Object> row : list) {
			Iterator iterator = row.values().iterator();
			if (iterator.hasNext()) { // only 1 column per row
				Object o = iterator.next();
				result.add((String)o);
			}
		}
		return result;
	}

	/**
	 * Adds a VARCHAR(MAX_FIELD_SIZE) column. tableName and name go into the SQL unchanged, so they
	 * must already be the actual table name and the DDL column name.
	 */
	protected void addFieldToTable(String tableName, String name) {
		String sql = new StringBuilder().append("ALTER TABLE ").append(tableName)
										.append(" ADD ").append(name).append(" VARCHAR(").append(MAX_FIELD_SIZE).append(")")
										.toString();
		try {
			getDB().executeUpdate(sql);
		} catch (SQLException e) {
			throw new FileParsingException(ExceptionCode.PARSE_TO_DB_FILE_FAILED, "Could not execute update [" + sql + "]", e);
		}
		
	}
		
	/**
	 * Builds the CREATE TABLE text: an identity id starting at 1, then one VARCHAR column per
	 * field in list order. Depth above 1 also adds a non-null int column and a foreign key to the
	 * parent passed as rootTable. For parent actual name P_1 with UUID u, the field name P_1_ID
	 * becomes FIELD_u_P1ID, because non-alphanumerics are stripped.
	 */
	private String createTableDDL(TableMetadata rootTable, TableMetadata table, int depthLevel) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ").append(table.getActualTableName()).append(" (\n");
		sb.append("id int GENERATED BY DEFAULT AS IDENTITY(START WITH 1) PRIMARY KEY\n");
		for (int i = 0; i < table.getFields().size(); i++) {
			FieldMetadata field = table.getFields().get(i);
			// right now we default all fields to varchar(MAX_FIELD_SIZE) - this is OK as far as tables storing data for actual nodes.
			// if someone needs to store serious data into a field there is probably another context that that field belongs to and a query will return that context's table
			sb.append(", ").append(field.getDDLFieldName()).append("\t VARCHAR(").append(MAX_FIELD_SIZE).append(")");
		}
		if (depthLevel > 1) {
			String lastTableName = rootTable.getActualTableName();
			FieldMetadata fkField = new FieldMetadata(lastTableName + "_ID", rootTable);
			sb.append(", ").append(fkField.getDDLFieldName()).append(" int not null\n");
			sb.append(", CONSTRAINT ").append(table.getActualTableName()).append("_").append(lastTableName).append("_FK foreign key (")
			.append(fkField.getDDLFieldName()).append(") references ").append(lastTableName);
		}
		sb.append(")");
		return sb.toString();
	}
	
	
	/**
	 * Keys each result column by the text after its last underscore, so FIELD_u_name maps to name.
	 * A name with no underscore is kept whole, since lastIndexOf returns -1 and the substring
	 * starts at 0.
	 */
	class PrefixStripperColumnMapRowMapper extends ColumnMapRowMapper {
		@Override protected String getColumnKey(String columnName) {
			return columnName.substring(columnName.lastIndexOf("_") + 1);
		}
	}
	
	/**
	 * Runs the given SQL on this thread's database with prefix-stripped column keys; an SQL error
	 * becomes TableQueryException.
	 */
	public List<Map<String, Object>> queryForList(String sqlQuery) throws TableQueryException {
		try {
			return getDB().queryForList(sqlQuery, new PrefixStripperColumnMapRowMapper());
		} catch (SQLException e) {
			throw new TableQueryException("Could not query table... SQL query does not reflect table structure", e);
		}
	}
	
	
	/**
	 * Prints the table tree to standard output, recursing into every child.
	 */
	protected void debug(TableMetadata table) {
		if ( table == null) return;
		System.out.println("Table level " + table.getLevel());
		for (int i = 0; i < table.getLevel(); i++) {
			System.out.print("\t");
		}
		System.out.println(table);
		System.out.println(table.getCurrentXPath());
		for (TableMetadata child : table.getChildren()) {
			debug(child);
		}
	}
	
	/**
	 * Extracts from an entire row a given cell (table field) and runs it through the 
	 * set of field criteria that were provided
	 */
	protected String fixValueWithCriteria(Object value, FieldCriteria fieldCriteria) {
		// A null cell becomes an empty string. The value is split only when the first delimiter is
		// non-empty. If the split yields more than one piece, position picks a piece counted from
		// 1, so pieces a, b, c with position 2 give b. An out-of-range position is caught and
		// logged, and the whole value is kept.
		String str = (String) value;
		if (str == null) {
			str = "";
		}
		
		
		if (delimitersExists(fieldCriteria.getDelimiters()) && fieldCriteria.getDelimiters().length > 0) {
			String delimitersRegex = RegexUtil.buildDelimitersPattern(fieldCriteria.getDelimiters());
			String[] str2 = str.split(delimitersRegex);
			if (str2.length > 1) {
				try {
					str = str2[fieldCriteria.getPosition() - 1];
				} catch (Exception e) {
					logger.debugex("Failed to parse attribute expression " + fieldCriteria.getExpression() + ". " + e.getMessage(), e);
				}
			}
		}
		
		return str;
	}
	
	/**
	 * True only when the array has at least one element and its first element is non-empty.
	 */
	protected boolean delimitersExists(String[] delimiters) {
		return (delimiters.length > 0 && !delimiters[0].isEmpty());
	}
	
	@Override
	public List<Map<String, Object>> query(ExecutionContext ctx,
			Map<String, FieldCriteria> criteria, TableMetadata rootTable) throws TableQueryException {
		// The subclass fills sqlBuilder. When buildQuery returns false no SQL runs and the result
		// is null, not an empty list.
		SqlBuilder sqlBuilder = new SqlBuilder(); 
		if (buildQuery(criteria, rootTable, sqlBuilder)) {
			List<Map<String, Object>> result = queryForList(sqlBuilder.getSql());
			List<Map<String, Object>> simpleTableResult = createSimpleTable(ctx, result, criteria);
			return simpleTableResult;
		}
		return null;
	}

	/**
	 * Converts the actual query results into a list of rows - where each row is populated
	 * with the field alias as key. A field is an attribute in the parsed structured result.
	 *  
	 * @param result the actual query result from executing the SQL query
	 * @param criteria the original criteria set of fields/attributes
	 * 
	 * @return the original results with additional processing of each cell made by the criteria
	 */
	protected List<Map<String, Object>> createSimpleTable(ExecutionContext ctx, List<Map<String, Object>> result, Map<String, FieldCriteria> criteria) {
		// Output rows keep the criteria map's key order through LinkedHashMap. A for-each
		// criterion puts the same context attribute, FOR_EACH_ATTRIB_PREFIX_ plus its forEach
		// value, into every row. Any other criterion reads the cell whose prefix-stripped key
		// equals its uuid and passes it through fixValueWithCriteria.
		List<Map<String, Object>> map = new ArrayList<Map<String, Object>>();
		
		for (Map<String, Object> resultRow : result)  {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			for(String fieldName : criteria.keySet()) {
				FieldCriteria fc = criteria.get(fieldName);
				if (fc.getForEach() != null) {
					String forEachValue = fc.getForEach();
					row.put(fieldName, ctx.getAttribute("FOR_EACH_ATTRIB_PREFIX_" + forEachValue));
				} else {
					Object value = resultRow.get(fc.getUuid());
					row.put(fieldName,  fixValueWithCriteria(value, fc));
				}
			}
			map.add(row);
		}
		return map;
	}

	
	
}
