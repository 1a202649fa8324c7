package com.draritra.sw.kb.lang.parsing;

/**
 * Each instance of a field is meant to be represented by a column in a table.
 *
 */
public class FieldMetadata {
	private String fieldName;
	private TableMetadata table;
	
	private static final String FIELD_PREFIX = "FIELD_";
	
	public FieldMetadata(String fieldName,
			TableMetadata table) {
		this.fieldName = fieldName;
		this.table = table;
	}

	
	public String getFieldName() {
		return fieldName;
	}
	
	/**
	 * Attribute names are allowed to have any character as opposed to the very strict limitation on table/column names
	 * hence this method for removing any non-alphanumeric from a DDL field name to query it on the db in memory
	 */
	public String getDDLFieldName() {
		// Example: "max-size" in a table with UUID U gives FIELD_U_maxsize. Names that differ only
		// in other characters, such as "a.b" and "ab", collide.
		return FIELD_PREFIX + table.getUUID() + "_" + fieldName.replaceAll("[^a-zA-Z0-9]", "");
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append("FieldMetadata [fieldName='").append(fieldName).append('\'')
				.append(", tableUUID=").append(table.getUUID()).append(']').toString();
	}
	
	
	
}
