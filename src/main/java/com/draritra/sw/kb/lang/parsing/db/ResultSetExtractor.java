/*
 * Turns a whole ResultSet into one result of type T.
 */
package com.draritra.sw.kb.lang.parsing.db;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetExtractor<T> {

	T extractData(ResultSet rs) throws SQLException;

}
