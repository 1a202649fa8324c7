/*
 * Merges two context tables into a relation table whose rows pair a parent row index with a child
 * row index and carry this closure's relation type. After merging, setAttributes keeps only the
 * fixed columns, or builds an empty table with them when a source table lacks values. It stores
 * the result through the superclass and always registers its name as a relation table.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MergeTableRelationClosure extends MergeTableClosure{
	public static final String RELATION_TYPE = "relationType";
	private String relationType;
	
	public MergeTableRelationClosure() {
		super();
		this.setName("RELATION");
	}

	public MergeTableRelationClosure(String tableName1, String key1, String tableName2, String key2, String resultTableName
									, String unmatched, Predicate condition , String relationType) {
		super(tableName1, key1, tableName2, key2, unmatched, resultTableName, condition);
		this.relationType = relationType;
		this.setName("RELATION");
	}


	@Override
	protected void overloadAdditionalFields(Map<String, String> newRow, int table1Idx, int table2Idx) {
		newRow.put("parentTableName", this.getTable1Name());
		newRow.put("childTableName", this.getTable2Name());
		newRow.put("parentTableIndex", String.valueOf(table1Idx));
		newRow.put("childTableIndex", String.valueOf(table2Idx));
		newRow.put(RELATION_TYPE, this.relationType);
		newRow.remove("mx_internal_uid");
	}

	
	@Override
	protected void setAttributes(ExecutionContext ctx, Serializable resultTable) {
		ArrayList<Serializable> t1 = (ArrayList<Serializable>) ctx.getAttribute(this.getTable1Name());
		ArrayList<Serializable> t2 = (ArrayList<Serializable>) ctx.getAttribute(this.getTable2Name());

		List<String> requiredFields = prepareRequiredFields();
		Serializable result = null;
		if (isTableHasValues(t1) && 	isTableHasValues(t2)){
			result = keepOnlyRelevantFields(requiredFields, resultTable);
		}
		else{	
			result = produceEmptyTable(requiredFields);
		}
		super.setAttributes(ctx, result);
		// Unlike the reference merge, registration here does not depend on the source table types.
		ctx.getWork().addRelationtTable(this.getResultTableName());
	}
	
	@Override
	protected void handleKeep(List<Map<String, String>> table1Values, List<Map<String, String>> table2Values,
			List<Map<String, String>> resultValues, int rootStartingIndex, Map<String, String> currentRow,
			String nextTableRowIndx) {
		// Each parent row index is stamped in turn against the same child index; the index keys
		// are removed after each call so they do not linger in currentRow.
		for (int i=0 ;i < table1Values.size();i++){
			overloadAdditionalFields(currentRow, i, Integer.parseInt(nextTableRowIndx));
			handleUnMatched(table1Values, resultValues, currentRow);
			currentRow.remove("parentTableIndex");
			currentRow.remove("childTableIndex");
		}
		
	}

	
	/**
	 * Column layout shared by the trimmed and the empty result.
	 */
	private List<String> prepareRequiredFields() {
		return Arrays.asList("parentTableName" 
							, "childTableName"
							, "parentTableIndex"
							, "childTableIndex"
							, RELATION_TYPE);
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	
}
