/*
 * Describes one generated table for an XML element: its element name, nesting level, unique
 * suffix, fields, the parent table it references and the child tables that reference it.
 * setReferencedTable keeps both directions of that link. The query side walks the link down
 * through children and up through referencedTable. The selected flag is scratch state used by
 * SqlBuilder while a query is assembled.
 */
package com.draritra.sw.kb.lang.parsing;

import com.draritra.sw.exception.ValidationException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TableMetadata {
	
	private String name;
	private List<FieldMetadata> fields;
	private TableMetadata referencedTable;
	private int level;
	private String uuid;
	private List<TableMetadata> children = new ArrayList<TableMetadata>();

	private boolean visited;
	public static final String TABLE_PREFIX = "NBL_";
	public static final String ELEMENT_CONTENT_FIELD = "ELEMENT_CONTENT";

	public TableMetadata(String tableName, int level, String uuid) {
		this();
		this.name = tableName;
		this.level = level;
		this.uuid = uuid;
	}
	
	public TableMetadata() {
		this.fields = new LinkedList<FieldMetadata>();
	}

	/**
	 * Skips a name that is already present by exact, case-sensitive match, while getField and
	 * containsField compare ignoring case.
	 */
	public void addField(String fieldName) {
		for (FieldMetadata f : fields) {
			if (fieldName.equals(f.getFieldName()))
				return;
		}
		fields.add(new FieldMetadata(fieldName, this));
	}

	public String getSimpleTableName() {
		return name;
	}

	/**
	 * Strips every non-alphanumeric character from the element name. For example, name "my-tag",
	 * uuid "ab_cd" and level 2 give "NBL_ab_cd_mytag_LEVEL_2".
	 */
	public String getActualTableName() {
		String normalizedName = name.replaceAll("[^a-zA-Z0-9]", "");
		
		return TABLE_PREFIX + this.uuid + "_" + normalizedName + "_LEVEL_" + level;
	}

	public List<FieldMetadata> getFields() {
		return this.fields;
	}

	public FieldMetadata getField(String name) {

		for (FieldMetadata fmd : fields) {
			if (name.equalsIgnoreCase(fmd.getFieldName())) {
				return fmd;
			}
		}
		return null;
	}

	public boolean containsField(String fieldName) {

		for (FieldMetadata fmd : fields)
			if (fmd.getFieldName().equalsIgnoreCase(fieldName))
				return true;
		return false;
	}

	public int getLevel() {
		return this.level;
	}
	public TableMetadata getReferencedTable() {
		return this.referencedTable;
	}

	public void setReferencedTable(TableMetadata referencedTable) {
		this.referencedTable = referencedTable;
		if (referencedTable != null) {
			referencedTable.addChild(this);
		}
	}

	public List<TableMetadata> getChildren() {
		return this.children;
	}

	public void addChild(TableMetadata table) {
		children.add(table);
	}

	/**
	 * Joins this table to its parent. The parent's id must equal this table's foreign-key column,
	 * which is named after the parent's actual table name plus "_id". Requires a non-null
	 * referenced table.
	 */
	public String getWhereClause() {
		FieldMetadata fmd = new FieldMetadata(this.getReferencedTable().getActualTableName() + "_id", this.getReferencedTable());
		StringBuilder sb = new StringBuilder();
		String actualReferencedTableName =  this.getReferencedTable().getActualTableName();
		sb.append(actualReferencedTableName).append(".id = ");
		sb.append(this.getActualTableName()).append(".")
				.append(fmd.getDDLFieldName()).append("\n");
		return sb.toString();
	}

	/**
	 * Rebuilds the element path by prepending parent names until it reaches a level-1 table. For
	 * example, table b at level 2 under a at level 1 gives "/a/b". The number of path steps must
	 * then equal this table's level, or a ValidationException is thrown.
	 */
	public String getCurrentXPath() {
		int currentTableLevel = this.level;
		String currentTableName = this.name;
		TableMetadata ref = this.referencedTable;
		String result = "/" + currentTableName;
		//note: level <= 0 means the dummy root table. Tables with level 1 are not nested tables, eg. matching "/anon"
		//Level 2 has parent for eg. "/anon/anon1" and so on
		while(currentTableLevel > 1
				&& ref != null ) {
			
			currentTableLevel = ref.getLevel();
			currentTableName = ref.getSimpleTableName();
			result = "/" + currentTableName + result;
			ref = ref.getReferencedTable();
		}
		if(!(result.substring(1).split("/").length == this.level)) {
			throw new ValidationException("TableMetadata XPath expression does not match Table's nesting level...Cannot continue.");
		}
		return result;
	}
	
	
	@Override
	public String toString() {
		// Lists at most ten fields and prints a dummy-root parent as DUMMY_ROOT instead of
		// recursing into it.
		int maxLen = 10;
		return "TableMetadata [name=" + name
				+ ", actualName=" + this.getActualTableName()
				+ ", fields="
				+ (fields != null ? fields.subList(0, Math.min(fields.size(), maxLen))
						: null)
				+ ", level=" + level + ", \n\treferencedTable="
				+ ((referencedTable != null && referencedTable.getLevel() <= 0) ? "DUMMY_ROOT" : referencedTable) + "]";
	}

	public void setSelected(boolean visited) {
		this.visited = visited;
	}

	public boolean isSelected() {
		return this.visited;
	}

	public String getUUID() {
		return this.uuid;
	}

	public void setSimpleName(String name) {
		this.name = name;
	}
}
