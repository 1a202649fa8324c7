package com.draritra.sw.kb.lang.parsing.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Statement-level access to the in-memory database. Every method takes raw SQL text, which callers
 * build and escape themselves.
 */
public interface MyInMemoryDatabase {

	/**
	 * runs updateQuery on a current JDBC connection
	 * @param updateQuery
	 * @return result of the operation
	 * @throws SQLException
	 */
	public int executeUpdate(String updateQuery) throws SQLException;

	public ResultSet executeQuery(String selectQueryNoReturn) throws SQLException;

	public int queryForInt(String intQuery) throws SQLException;

	public String queryForString(String stringQuery) throws SQLException;

	public List<Map<String, Object>> queryForList(String query, RowMapper<Map<String, Object>> rowMapper) throws SQLException;

	/**
	 * Releases the current connection; the JDBC base class calls it after every operation.
	 */
	public void closeConnection();

	public String getDbId();


	/**
	 * Runs all statements as one batch and returns one update count per statement.
	 */
	public int[] executeBulk(List<String> sqlsStatements) throws SQLException;

}
