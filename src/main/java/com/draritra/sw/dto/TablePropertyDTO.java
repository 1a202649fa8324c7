/*
 * Models a named table of string values in which the column layout is kept once, on the table, and
 * each row holds only a string array laid out by that layout. mapColumns maps each column name to
 * an array position. TableRow implements Map<String,String> by turning names into positions
 * through its owning table. A put with an unknown name first calls addColumn, so writing to any
 * one row widens the layout shared by all rows. Rows must come from addRow, which links them to
 * this table; the constructors and setRows copy outside maps into such rows.
 */
package com.draritra.sw.dto;

import com.glide.util.NullUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.xml.MapAdapter;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.annotate.JsonIgnore;

@XmlRootElement(name="table")
@XmlAccessorType(XmlAccessType.FIELD)
public class TablePropertyDTO extends  AttributeBaseDTO {

	private static final long serialVersionUID = 1L;


	public Map<String, Integer> getMapColumns() {
		return mapColumns;
	}

	public void setMapColumns(Map<String, Integer> mapColumns) {
		this.mapColumns = mapColumns;
	}

	/**
	 * Shared by every row of this table. Indexes stay fixed once they are given out, so rows can
	 * hold arrays of different lengths.
	 */
	Map<String, Integer> mapColumns  = new HashMap<String, Integer>(); 
	
	public boolean hasColumn(String column) {
		return mapColumns.containsKey(column);
	}
	
	@JsonIgnore
	public Integer getColumnIndex(String column) {
		// A key that StringUtil.nil rejects returns null, the same as an unknown column.
		if (StringUtil.nil(column)) return null;
		return mapColumns.get(column);
	}
	
	public int getColumnCount() {
		return mapColumns.size();
	}

	@JsonIgnore
	public Set<String> getColumnNames() {
		return mapColumns.keySet(); 
	}
	
	/**
	 * The new index is one past the highest index in use: adding "a" then "b" gives a=0, b=1.
	 * Re-adding "a" sets a=2 and leaves index 0 unused.
	 */
	public void addColumn(String column) {
		int next = 0;
		for (Integer i : mapColumns.values()) {
			if (i != null && i >= next) next = i + 1;
		}
		mapColumns.put(column, next);
	}
	
	/**
	 * Other columns keep their indexes. Removing "a" from {a=0,b=1} and then adding "c" gives c=2,
	 * past the highest index in use.
	 */
	public void removeColumn(String column) {
		mapColumns.remove(column);
	}
	
	/**
	 * Slot i of the array holds the value of the column mapped to i. Rows are not resized when
	 * columns are added, so reads check bounds and writes grow the array. The table link must be
	 * set first, and addRow does this.
	 */
	public class TableRow implements Map<String, String>, Serializable {
		private static final long serialVersionUID = 1L;
		
		String [] columns;
		TablePropertyDTO table;
		
		public void setTable(TablePropertyDTO table) {
			this.table = table;
		}

		@Override
		public int size() {
			if (columns == null) return 0; 
			// Counts array slots, not values set: with columns {a=0,b=1}, a row that only had b
			// written has size 2.
			return columns.length;
		}

		@Override
		public boolean isEmpty() {
			return (size()==0);
		}

		@Override
		public boolean containsKey(Object key) {
			if (key == null) return false;
			if (!(key instanceof String)) return false;
			// True for any column the table knows, even if this row never stored a value for it.
			return table.hasColumn((String)key);
		}

		@Override
		public boolean containsValue(Object value) {
			if (columns == null || value==null || !(value instanceof String)) return false;
			for(String val:columns) {
				if (val == null) continue;
				if (val.equals(value)) return true;
			}
			return false;
		}

		@Override
		public String get(Object key) {
			if (!(key instanceof String)) return null;
			Integer index = table.getColumnIndex((String)key);
			if (index == null) return null;
			if (columns == null) return null;
			// A column added after this row last grew lies past the end of the array and reads as
			// null.
			if (index > (columns.length-1)) return null;
			return columns[index];
		}

		@Override
		public String put(String key, String value) {
			if (StringUtil.nil(key)) return null;
			String prevValue = get(key); 
			Integer index = table.getColumnIndex(key);
			if (index!=null) {
				if (columns == null) {
					// On the first write the array gets at least the table's column count.
					// Example: with columns {a=0,b=1,c=2}, put("b","x") makes a length-3 array
					// with slot 1 set.
					columns = new String[Math.max(table.getColumnCount(), index + 1)];
					columns[index] = value;
					return prevValue; 
				}
				if (index > (columns.length-1)) {
					// Grows and copies the array, because a column added after this row was filled
					// may have an index past its end.
					String [] newColumns = new String[Math.max(table.getColumnCount(), index + 1)];
					for(int i=0;i<columns.length;i++) {
						newColumns[i] = columns[i];
					}
					newColumns[index] = value;
					columns = newColumns; 
					return prevValue; 
				}
				columns[index] = value;
				return prevValue;
			}
			// Unknown column: it is added to the shared layout and the put is retried. The retry
			// finds the index, so the recursion goes only one level deep.
			table.addColumn(key);
			return put(key, value);
		}

		@Override
		public String remove(Object key) {
			if (key == null || !(key instanceof String) || columns == null) return null;
			String prevValue = get(key);
			Integer index = table.getColumnIndex((String)key);
			if (index == null) return prevValue;
			if (index > (columns.length-1)) return prevValue;
			// Only blanks the slot; the column stays in the table and in keySet.
			columns[index] = null;
			return prevValue; 
		}

		@Override
		public void putAll(Map<? extends String, ? extends String> m) {
			for(String key:m.keySet()) {
				put(key, m.get(key));
			}
		}

		@Override
		public void clear() {
			columns = null;
		}

		@Override
		public Set<String> keySet() {
			// Returns the table's own key set, shared by all rows, listing every column whether or
			// not this row has a value for it.
			return table.getColumnNames();
		}

		@Override
		public Collection<String> values() {
			if (columns == null) return new ArrayList<String>();
			return Arrays.asList(columns);
		}

		@Override
		public Set<Map.Entry<String, String>> entrySet() {
			Set<Map.Entry<String, String>> res = new HashSet<Map.Entry<String, String>>();
			if (columns == null || columns.length == 0) {
				return res;
			}
			// One entry per table column, whose value may be null. A row with a null or empty
			// array gives an empty set.
			for(String key:table.getColumnNames()) {
				String value = get(key);
				AbstractMap.SimpleEntry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(key, value);
				res.add(entry);
			}
			return res;
		}


        @Override
        public boolean equals(Object obj) {
            // Compares rows position by position, treating two null arrays as equal; the owning
            // tables are not compared. hashCode hashes the same array, so equal rows hash alike.
            if (obj==null) return false;
            if (!(obj instanceof TableRow)) return false;
            if (columns==null && ((TableRow)obj).columns!=null) return false;
            if (((TableRow)obj).columns==null && columns!=null) return false;
            if (columns==null) return true;
            if (((TableRow)obj).columns.length!=columns.length) return false;
            for(int i=0;i<((TableRow)obj).columns.length;i++){
                if (!NullUtil.equal(((TableRow)obj).columns[i], columns[i])) return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(columns);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Every slot, empty or not, is followed by a tab, so values stay aligned by column
            // index.
            if (columns == null || columns.length == 0) return "";
            for(int i=0;i<columns.length;i++) {
                if (columns[i]!=null) {
                    sb.append(columns[i]);
                }
                sb.append("\t");
            }
            return sb.toString();
        }
		    
		
	}
	
	/**
	 * Held as Map so MapAdapter can marshal each row as a row element; in this class they are
	 * TableRow objects made by addRow.
	 */
	@XmlJavaTypeAdapter(MapAdapter.class)
	@XmlElement(name="row")
	private List<Map<String, String>> rows;
	private List<KeyValuePairDTO<String>> displayNames;

	public TablePropertyDTO() {
		rows = new ArrayList<Map<String, String>>();
		displayNames = new ArrayList<KeyValuePairDTO<String>>();
	}

	public TablePropertyDTO(String name) {
		super(name);
		rows = new ArrayList<Map<String, String>>();
		displayNames = new ArrayList<KeyValuePairDTO<String>>();
	}

	public TablePropertyDTO(String name, List<Map<String, String>> rows) {
		this(name);
		// A value that is null or a String is stored through String.valueOf, so null becomes the
		// text "null". A nested Map adds its entries as separate columns named by its keys, and
		// other value types are skipped.
		for (Map<String, String> row : rows) {
			Map<String, String> newRow = addRow();
			for (Map.Entry<String, ?> entry : row.entrySet()) {
				if (entry.getValue() == null
						|| (entry.getValue() instanceof String)) {
					newRow.put(entry.getKey(), String.valueOf(entry.getValue()));
				} else if (entry.getValue() instanceof Map) {
					Map<?, ?> valMap = (Map<?, ?>) entry.getValue();
					for (Map.Entry<?, ?> col1 : valMap.entrySet()) {
						newRow.put(String.valueOf(col1.getKey()),
								String.valueOf(col1.getValue()));
					}
				}
			}
		}
	}

	public Map<String, String> addRow() {
		TableRow newRow = new TableRow();
		newRow.setTable(this);
		rows.add(newRow);
		return newRow;
	}

	public void setFieldDisplayName(String fieldName, String displayName) {
		KeyValuePairDTO<String> keyValue = new KeyValuePairDTO<String>();
		keyValue.setKey(fieldName);
		keyValue.setValue(displayName);
		displayNames.add(keyValue);
	}

	public List<Map<String, String>> getRows() {
		return rows;
	}

	public void setRows(List<Map<String, String>> rows) {
		// Clears the current rows, then copies each map into a new TableRow, so unknown names get
		// added as columns. A null argument leaves the table with no rows.
		this.rows.clear();

		if (rows == null)
			return;
		for (Map<String, String> row : rows) {
			Map<String, String> newRow = addRow();
			for (String colName : row.keySet()) {
				newRow.put(colName, row.get(colName));
			}
		}
	}

	public Map<String, String> getRow(int index) {
		if (rows.isEmpty())
			return null;
		try {
			return rows.get(index);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	@JsonIgnore
	public Map<String, String> getLastRow() {
		if (rows.isEmpty())
			return null;
		return rows.get(rows.size() - 1);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("\n=[").append(getName()).append("]=").append("\n");

		// Inverts the column map so that names print in index order; a column with a null index is
		// left out.
		Map<Integer, String> mapIndexToColumnName = new HashMap<Integer, String>();
		for (String key : mapColumns.keySet()) {
			if (mapColumns.get(key) == null) {
				continue;
			}
			mapIndexToColumnName.put(mapColumns.get(key), key);
		}

		for (int i = 0; i < mapColumns.size(); i++) {
			String columnName = mapIndexToColumnName.get(i);
			if (StringUtil.notNil(columnName)) {
				buf.append(columnName).append("\t");
			}
		}

		for (Object row : rows) {
			String pref = "\n";
			buf.append(pref).append(row.toString());
		}
		return buf.append("\n").toString();
	}
	
	public String toStringShort() {
		int count = 0;
		StringBuilder buf = new StringBuilder();
		buf.append("\n=[").append(getName()).append("]=");

		for (Object row : rows) {
			// count is tested before it is incremented, so rows 0 through 10 print: at most eleven
			// rows.
			if (count++>10) break;
			String pref = "\n";
			buf.append(pref).append(row.toString());
		}
		return buf.append("\n").toString();
	}	

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		TablePropertyDTO that = (TablePropertyDTO) o;

		// Compares base-class fields and rows only; the column map is not part of equality.
		if (rows != null ? !rows.equals(that.rows) : that.rows != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (rows != null ? rows.hashCode() : 0);
		return result;
	}

	public boolean isEmpty() {
		return (rows==null || rows.isEmpty()); 
	}
}
