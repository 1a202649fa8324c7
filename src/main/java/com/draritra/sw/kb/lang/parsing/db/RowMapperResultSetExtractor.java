package com.draritra.sw.kb.lang.parsing.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads every row of the result set through the row mapper, in order; rows are numbered from 0.
 */
public class RowMapperResultSetExtractor<T> implements ResultSetExtractor<List<T>> {

	private final RowMapper<T> rowMapper;

	public RowMapperResultSetExtractor(RowMapper<T> rowMapper) {
		this.rowMapper = rowMapper;
	}

	@Override
	public List<T> extractData(ResultSet rs) throws SQLException {
		List<T> results = new ArrayList<T>();
		int rowNum = 0;
		while (rs.next()) {
			results.add(rowMapper.mapRow(rs, rowNum++));
		}
		return results;
	}
}
