/*
 * Gives GenericJDBCDatabase an H2 in-memory database unique to each instance, created lazily from
 * a fixed URL prefix, a random UUID with underscores for hyphens, and settings that keep the
 * database alive after its last connection closes. One connection is cached until closeConnection
 * closes it and clears the field.
 */
package com.draritra.sw.kb.lang.parsing.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;

import org.h2.jdbcx.JdbcConnectionPool;

public class H2ThreadLocalInMemoryDatabase extends GenericJDBCDatabase
		implements MyInMemoryDatabase {

	private static final String JDBC_URL = "jdbc:h2:mem:boo";
	private static final String JDBC_H2_SETTINGS = ";DB_CLOSE_DELAY=-1;MVCC=TRUE";
	private String dbId = UUID.randomUUID().toString().replace('-', '_');

	private JdbcConnectionPool pool;
	private Connection connection;

	@Override
	protected Connection getConnection() throws SQLException {
		if (pool == null) {
			pool = JdbcConnectionPool.create(JDBC_URL + getDbId() + JDBC_H2_SETTINGS, "sa", "");
		}
		if (connection == null) {
			connection = pool.getConnection();
			// Each freshly pooled connection gets auto-commit back on, which undoes executeBulk
			// turning it off.
			connection.setAutoCommit(true);
		}
		return connection;
	}

	@Override
	public String getDbId() {
		return dbId;
	}

	@Override
	public void closeConnection() {
		try {
			if (connection != null) {
				connection.close();
				connection = null;
			}
		} catch (SQLException e) { /* ignore */ }
	}


}
