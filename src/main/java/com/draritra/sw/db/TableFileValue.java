/*
 * Value holding a table as a list of string-to-string maps, one map per row, either read from a
 * Blob of gzip-compressed JSON or wrapped directly.
 */
package com.draritra.sw.db;

import com.draritra.sw.util.GzipUtil;
import com.draritra.sw.util.JSONUtil;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TableFileValue extends FileValue {

	public TableFileValue(Serializable list) {
		this.content = list;
	}

	public TableFileValue(Blob blob) throws SQLException {
		String tableAsString = new String(blob.getBytes(1, (int) blob.length()));
		this.content = fromZippedJSON(tableAsString);
	}

	@Override
	public String toString() {
		return "FileValue: {type: Table, content: " + content + "}";
	}

	@SuppressWarnings("unchecked")
	@Override
	public Serializable fromZippedJSON(String tableZiped) {
		String unzipedTable = GzipUtil.unzipString(tableZiped);
		ArrayList<Map<String, String>> table = JSONUtil.fromJSON(unzipedTable, ArrayList.class);
		return table;
	}

	@Override
	public String printSize() {
		List<?> list = (List<?>) content;
		return "FileValue: {type: Table, tableSize: " + list.size() + "}";
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Serializable getPartial(int partialSize) {
		List<Map<String, String>> table = (List<Map<String, String>>) content;
		// A table no longer than partialSize comes back as the same object. Otherwise a new list
		// gets the first partialSize rows, so 10 rows with partialSize 4 gives rows 0 to 3.
		if (table.size() <= partialSize) {
			return (Serializable) table;
		} else {
			List<Map<String, String>> smallTable = new ArrayList();
			// Rows are added by reference, so the smaller table shares its maps with the original;
			// a partialSize of zero or less gives an empty list.
			for (int i = 0; i < partialSize; i++) {
				smallTable.add(table.get(i));
			}
			return (Serializable) smallTable;
		}
	}

	@Override
	public ContextContentType getType() {
		return ContextContentType.TABLE;
	}

}
