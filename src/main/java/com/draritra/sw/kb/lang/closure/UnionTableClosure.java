/*
 * Concatenates two tables found on the context under table1Name and table2Name and stores the
 * combined list under resultTableName. A missing table counts as empty, so a 2-row table1 and an
 * absent table2 give a 2-row result. Rows of table1 come first, then rows of table2. Duplicates
 * are kept, and the rows are the same map objects as in the inputs, not copies.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnionTableClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	
	private String table1Name;
	private String table2Name;
	private String resultTableName;

	public UnionTableClosure() {
		super("UnionTableClosure");
	}
	

	public UnionTableClosure(String table1Name, String table2Name, String resultTableName) {
		this();
		this.table1Name = table1Name;
		this.table2Name = table2Name;
		this.resultTableName = resultTableName;
	}


	@Override
	public OperationStatus function(ExecutionContext ctx) {
		List<Map<String, Object>> table1 = (List<Map<String, Object>>) ctx.getAttribute(table1Name);
		if(table1 == null) {
			table1 = new ArrayList<Map<String,Object>>();
		}
		List<Map<String, Object>> table2 = (List<Map<String, Object>>) ctx.getAttribute(table2Name);
		if(table2 == null) {
			table2 = new ArrayList<Map<String,Object>>();
		}
		// A fresh list is built, so neither input table is modified, even when resultTableName
		// equals one of the input names.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		result.addAll(table1);
		result.addAll(table2);
		ctx.setAttribute(resultTableName, (Serializable) result);
		return new OperationStatus(OperationStatusType.SUCCESS);
	}


	public String getTable1Name() {
		return table1Name;
	}


	public void setTable1Name(String table1Name) {
		this.table1Name = table1Name;
	}


	public String getTable2Name() {
		return table2Name;
	}


	public void setTable2Name(String table2Name) {
		this.table2Name = table2Name;
	}


	public String getResultTableName() {
		return resultTableName;
	}


	public void setResultTableName(String resultTableName) {
		this.resultTableName = resultTableName;
	}

}
