package com.draritra.sw.kb.lang.parsing.db;

import com.glide.collections.LinkedCaseInsensitiveMap;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Map;

/**
 * Maps a row to a map of column label to value, in column order and with case-insensitive keys.
 * Subclasses may rename the keys through getColumnKey.
 */
public class ColumnMapRowMapper implements RowMapper<Map<String, Object>> {

	@Override
	public Map<String, Object> mapRow(ResultSet rs, int rowNum) throws SQLException {
		ResultSetMetaData metaData = rs.getMetaData();
		int columnCount = metaData.getColumnCount();
		Map<String, Object> row = new LinkedCaseInsensitiveMap<Object>(columnCount);
		for (int i = 1; i <= columnCount; i++) {
			row.put(getColumnKey(metaData.getColumnLabel(i)), rs.getObject(i));
		}
		return row;
	}

	protected String getColumnKey(String columnName) {
		return columnName;
	}
}
