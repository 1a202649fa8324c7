/*
 * Runs SQL text on a connection supplied by a subclass through getConnection, and every public
 * method calls closeConnection in a finally block, so no connection is held between calls. Updates
 * return the driver's row count. Batches run with auto-commit off and are committed once. Queries
 * either copy their rows into a disconnected CachedRowSet, read column 1 of the last row as an int
 * or String, or hand the rows to a RowMapperResultSetExtractor built around the caller's
 * RowMapper.
 */
package com.draritra.sw.kb.lang.parsing.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public abstract class GenericJDBCDatabase implements MyInMemoryDatabase {

	public GenericJDBCDatabase() {
		super();
	}

	/**
	 * Make sure to close the connection afterwards
	 * see also {@link #closeConnection()} method of interface MyInMemoryDatabase
	 * @return a valid connection to use
	 * @throws SQLException
	 */
	protected abstract Connection getConnection() throws SQLException;

	@Override
	public int executeUpdate(String sql) throws SQLException  {
		// The Statement is closed by try-with-resources first; closeConnection then runs whether
		// the update succeeded or threw.
		try {
			Connection conn = getConnection();
			try (Statement stmt = conn.createStatement()) {
				return stmt.executeUpdate(sql);
			}
		} finally {
			closeConnection();
		}
	}

	@Override
	public int[] executeBulk(List<String> sqlsStatements) throws SQLException {

		try {
			Connection conn = getConnection();
			// With auto-commit off, all batched statements take effect together at the commit
			// below; if executeBatch throws, commit is skipped and closeConnection still runs.
			conn.setAutoCommit(false);

			try (Statement stmt = conn.createStatement()) {

				for(String s : sqlsStatements)
					stmt.addBatch(s);

				// Holds one entry per batched statement, in list order.
				int[] countWithoutException = stmt.executeBatch();
				conn.commit();

				return countWithoutException;
			}
		} finally {
			closeConnection();
		}
	}

	@Override
	public ResultSet executeQuery(String sql) throws SQLException  {
		Statement stmt = null;
		try {
			Connection conn = getConnection();
			stmt = conn.createStatement();
			ResultSet res = stmt.executeQuery(sql);
			// The live ResultSet cannot be read once finally closes the statement and connection,
			// so its rows are copied into a CachedRowSet that the caller can read afterwards.
			CachedRowSet cached = RowSetProvider.newFactory().createCachedRowSet();
			cached.populate(res);
			return cached;
		} finally {
			if (stmt != null) {
				stmt.close();
			}
			closeConnection();
		}
	}

	@Override
	public int queryForInt(String sql) throws SQLException {
		Statement stmt = null;
		ResultSet rs=null;
		try {
			Connection connection = getConnection();
			stmt = connection.createStatement();
			rs = stmt.executeQuery(sql);
			// -99 is returned when the query yields no rows.
			int res = -99;
			// Each row overwrites res, so with several rows the last row's column 1 wins; a SQL
			// NULL reads as 0.
			while(rs.next()) {
				res = rs.getInt(1);
			}
			return res;
		}
		finally {
			if(rs!=null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			closeConnection();
		}

	}


	@Override
	public String queryForString(String sql) throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		try {
			Connection connection = getConnection();
			stmt = connection.createStatement();
			rs = stmt.executeQuery(sql);
			// No rows gives the empty string; a SQL NULL in the last row gives null.
			String res = "";
			while(rs.next()) {
				res = rs.getString(1);
			}
			return res;
		} finally {
			if(rs!=null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			closeConnection();
		}
	}



	@Override
	public List<Map<String, Object>> queryForList(String sqlQuery, RowMapper<Map<String, Object>> rowMapper) throws SQLException {
		Statement stmt = null;
		ResultSet rs = null;
		try {
			Connection connection = getConnection();
			stmt = connection.createStatement();
			ResultSetExtractor<List<Map<String,Object>>> rse = new RowMapperResultSetExtractor<Map<String,Object>>(rowMapper);
			rs = stmt.executeQuery(sqlQuery);
			// The extractor must finish reading the open ResultSet here, because rs, the statement
			// and the connection are all closed in finally.
			return rse.extractData(rs);
		}
		finally {
			if(rs!=null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			closeConnection();
		}
	}



}
