/*
 * Converts the current ResultSet row, numbered rowNum, into one T.
 */
package com.draritra.sw.kb.lang.parsing.db;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface RowMapper<T> {

	T mapRow(ResultSet rs, int rowNum) throws SQLException;

}
