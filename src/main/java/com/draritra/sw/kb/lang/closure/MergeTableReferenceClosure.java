/*
 * Merges two context tables into a reference table whose rows link a parent row index to a child
 * row index and carry this closure's reference field and direction. setAttributes then keeps only
 * a fixed set of columns and stores the result through the superclass. It then registers the
 * result table name with the work as a reference, lookup or related table, according to the types
 * of the two source tables.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.TableTypeEnum;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MergeTableReferenceClosure extends MergeTableClosure{
    private static DiscoLog fLogger = DiscoLog.getLogger(MergeTableReferenceClosure.class);

	public static final String REFERENCE_FIELD = "referenceField";
	public static final String REFERENCE_DIRECTION = "referenceDirection";
	
	private String refDirection;
	private String refFieldName;
	
	public MergeTableReferenceClosure() {
		super();
		this.setName("REFERENCE");
	}

	public MergeTableReferenceClosure(String tableName1, String key1, String tableName2, String key2, String resultTableName
									, String keepValues, Predicate condition , String refDirection ,String refFieldName) {
		super(tableName1, key1, tableName2, key2, keepValues, resultTableName, condition);
		this.refDirection = refDirection;
		this.refFieldName = refFieldName;
		this.setName("REFERENCE");
		
	}
	
	@Override
	protected void overloadAdditionalFields(Map<String, String> newRow, int parentTableIndex, int childrenTableIndex) {
		newRow.put("parentTableName", this.getTable1Name());
		newRow.put("childTableName", this.getTable2Name());
		newRow.put("parentTableIndex",String.valueOf(parentTableIndex));
		newRow.put("childTableIndex", String.valueOf( childrenTableIndex));
		newRow.put(REFERENCE_FIELD,this.refFieldName);
		newRow.put(REFERENCE_DIRECTION, this.refDirection);
		newRow.remove("mx_internal_uid");
	}
	
	/**
	 * Column layout shared by the trimmed result and the empty table, so both cases end up with
	 * the same columns.
	 */
	private List<String> prepareRequiredFields() {
		return Arrays.asList("parentTableName" 
				, "childTableName"
				, "parentTableIndex"
				, "childTableIndex"
				, REFERENCE_FIELD
				, REFERENCE_DIRECTION);
	}

	
	@Override
	protected void setAttributes(ExecutionContext ctx, Serializable resultTable) {
		String t1Name = this.getTable1Name();
		String t2Name = this.getTable2Name();
		ArrayList<Serializable> t1 = (ArrayList<Serializable>) ctx.getAttribute(t1Name);
		ArrayList<Serializable> t2 = (ArrayList<Serializable>) ctx.getAttribute(t2Name);
		
		List<String> requierdFields = prepareRequiredFields();
		Serializable result = null;
		// The merged result is kept only when isTableHasValues accepts both source tables;
		// otherwise an empty table with the required columns is stored instead.
		if (isTableHasValues(t1) && 	isTableHasValues(t2)){
			result = keepOnlyRelevantFields(requierdFields, resultTable);
		}
		else{	
			result = produceEmptyTable(requierdFields);
		}
		super.setAttributes(ctx, result);
		
		TableTypeEnum table1Type = TableTypeEnum.getTypeByName(t1Name,ctx);
		TableTypeEnum table2Type = TableTypeEnum.getTypeByName(t2Name,ctx);
		
		// CI with CI registers a reference table; CI with LOOKUP or CI with RELATED, in either
		// order, registers a lookup or related table; any other pairing is only logged, leaving
		// the result stored but unregistered.
		if ( table1Type == TableTypeEnum.CI &&  table2Type == TableTypeEnum.CI){
			ctx.getWork().addReferenceTable(this.getResultTableName());
		}
		else if ((table1Type == TableTypeEnum.CI &&  table2Type == TableTypeEnum.LOOKUP)
				||(table1Type == TableTypeEnum.LOOKUP &&  table2Type == TableTypeEnum.CI)){
			ctx.getWork().addLookupTable(this.getResultTableName());
		}
		else if ((table1Type == TableTypeEnum.CI &&  table2Type == TableTypeEnum.RELATED)
				||(table1Type == TableTypeEnum.RELATED &&  table2Type == TableTypeEnum.CI)){
			ctx.getWork().addRelatedTable(this.getResultTableName());
		}
		else{
			fLogger.warn(String.format("Invlaid reference was found between non CI table [%s] to [%s] ",table1Type,table2Type));
		}
	}
	
	@Override
	protected void handleKeep(List<Map<String, String>> table1Values, List<Map<String, String>> table2Values,
			List<Map<String, String>> resultValues, int rootStartingIndex, Map<String, String> currentRow,
			String nextTableRowIndx) {
		// Each parent row i gets parentTableIndex i and the parsed child index; for example, three
		// rows and "5" give 0, 1 and 2 against 5. Both indexes are removed after each
		// handleUnMatched call. A non-numeric index throws NumberFormatException.
		for (int i=0 ;i < table1Values.size();i++){
			overloadAdditionalFields(currentRow, i, Integer.parseInt(nextTableRowIndx));
			handleUnMatched(table1Values, resultValues, currentRow);
			currentRow.remove("parentTableIndex");
			currentRow.remove("childTableIndex");
		}
		
	}
	
	public String getRefDirection() {
		return refDirection;
	}

	public void setRefDirection(String refType) {
		this.refDirection = refType;
	}

	public String getRefFieldName() {
		return refFieldName;
	}

	public void setRefFieldName(String refFieldName) {
		this.refFieldName = refFieldName;
	}

	
	
}
