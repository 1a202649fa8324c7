/*
 * Runs a WQL query through the command manager and stores the result as a context attribute. A
 * list of namespaces goes to handleNameSpaceCollection, which queries each one and concatenates
 * the rows. A single or absent namespace is queried once through executeQuery. An empty result
 * goes to the not-found strategy; otherwise a constant target stores one value, and a table target
 * is filled by createTable, which turns rows into string maps, splits array fields into extra rows
 * through handleComplexField and numbers the rows.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.GlideProperties;
import com.google.common.collect.Lists;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.CommandResultTable;
import com.draritra.sw.dto.ObjectReference;
import com.draritra.sw.exception.CommandFailureException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunWmiQueryToVariableClosure extends Closure<OperationStatus>  {
	private static final long serialVersionUID = 1L;
	/**
	 * Row key under which createTable stores each result row's object reference;
	 * RunWmiMethodIntoVariableClosure reads it to address its method calls.
	 */
	public static final String OBJECT_REFERENCE ="OBJECT_REFERENCE";
	
	private static final String CLOSURE_NAME = "WMI_QUERY";
	private static final String ROW_NUMBER = "row_number";

	protected Closure<?> namespace;
	protected Closure<?> command;
	protected Closure<?> toVariableNames;
	protected NotFoundClosure notFoundStrategy = new NopClosure();
	private int cacheFlag;
	
	public RunWmiQueryToVariableClosure() {
		super(CLOSURE_NAME);
	}

	
	public RunWmiQueryToVariableClosure(Closure<?> namespace,Closure<?> command, Closure<?> toVariableNames, NotFoundClosure notFoundStrategy) {
		super(CLOSURE_NAME);
		this.namespace = namespace;
		this.command = command;	
		this.toVariableNames = toVariableNames;
		this.notFoundStrategy= notFoundStrategy;
	}
	
	
	public RunWmiQueryToVariableClosure(Closure<?> namespace, Closure<?> command, Closure<?> toVariableNames, NotFoundClosure notFoundStrategy, int cacheFlag) {
		super(CLOSURE_NAME);
		this.namespace = namespace;
		this.command = command;	
		this.toVariableNames = toVariableNames;
		this.notFoundStrategy= notFoundStrategy;
		this.cacheFlag = cacheFlag;
	}

	
	@Override
	public  OperationStatus function(ExecutionContext ctx) {		
		String commandStr =(String)command.function(ctx);
		String nameSpaceStr ="";
		CommandResultTable result = null;
		//A collection of namespaces is handled separately; a single namespace is queried directly.
		if(namespace!=null) {
			Object nameSpaceObj = namespace.function(ctx);
			if(!(nameSpaceObj instanceof String)) 
				return handleNameSpaceCollection(ctx, (List<String>) nameSpaceObj, commandStr);
			nameSpaceStr = (String)nameSpaceObj;
		}
		
		result = executeQuery(ctx, commandStr, nameSpaceStr);
				
		if ((result == null) || result.getRows().size() ==0) {
			return notFoundStrategy.function(ctx);
		} else {
			if(toVariableNames instanceof ConstantClosure) {
				// A constant target accepts only a single row with at most three fields; anything
				// larger needs a table target.
				if(result.getRows().size() != 1 || result.getRows().get(0).getFieldCount() > 3)
					throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS, rum wmi query to variable. target attribute should be a table");
				
				String attrName =  (String)toVariableNames.function(ctx);
				String attrVal;
				
				// The value comes from the field named like the attribute when present, else from
				// the row's first field by order, and is cast to String.
				if(result.getRows().get(0).getFieldValue (attrName)!= null)
					attrVal =  (String)result.getRows().get(0).getFieldValue(attrName);
				else
					attrVal = (String)result.getRows().get(0).getFieldValueByOrder(0);
				ctx.setAttribute(attrName, attrVal);
				return new OperationStatus(OperationStatusType.SUCCESS);
			}

			SimpleTableDescription tableToWorkOn = (SimpleTableDescription)toVariableNames.function(ctx);	
			String attrName = tableToWorkOn.getName();
			String fields[]=  tableToWorkOn.getFields(); //collection of arbitrary fields to be added to attribute table
			// For a target named t with fields [Name, Size], t receives one map per row holding
			// Name, Size and row_number, plus OBJECT_REFERENCE unless the PowerShell property is
			// set.
			List<Map<String, Serializable>> table = createTable(fields, result);			
			ctx.setAttribute(attrName, (Serializable) table);
			return new OperationStatus(OperationStatusType.SUCCESS);
		}
	}


	private CommandResultTable executeQuery(ExecutionContext ctx, String commandStr, String nameSpaceStr) {
		CommandResultTable result = null;
		try {
			// An empty namespace string selects the wmiQuery overload without a namespace; any
			// exception leaves result null, which callers treat like an empty result.
			if(nameSpaceStr.isEmpty())
				result = ctx.getCommandManager().wmiQuery(commandStr, ctx);
			else
				result = ctx.getCommandManager().wmiQuery(commandStr, nameSpaceStr, ctx);
		}catch(Exception e) {} 
				
		return result;
	}
	
	/**
	 * In case the user provides a collection of namespaces as argument
	 * Perform a WMI query for each one of the supplied namespaces and aggregate the results to a single table.
	 *
	 * @param ctx
	 * @param nameSpaces
	 * @param commandStr - WQL query
	 * @return   aggregated table representing the results of the WQL query on the different namespaces
	 */
	private OperationStatus handleNameSpaceCollection(ExecutionContext ctx, List<String> nameSpaces, String commandStr) {	
		SimpleTableDescription tableToWorkOn = (SimpleTableDescription)toVariableNames.function(ctx);
		List<Map<String, Serializable>> table = new ArrayList<>();
		String attrName = tableToWorkOn.getName();
		String fields[]=  tableToWorkOn.getFields(); //collection of arbitrary fields to be added to attribute table
	
		for(String nameSpace: nameSpaces) {
			CommandResultTable result = executeQuery(ctx, commandStr, nameSpace);
			
			if ((result == null) || result.getRows().isEmpty()) {
				// A namespace with no rows runs the not-found strategy. Only a TERMINATION status
				// stops the loop, and it is returned without setting the attribute; any other
				// status moves on to the next namespace.
				OperationStatus status = notFoundStrategy.function(ctx);
				if(status.getType().equals(OperationStatusType.TERMINATION)) {
					return status;
				}
			} else {
				List<Map<String, Serializable>> tmp = createTable(fields, result);
				{
					// Each row records its source namespace under nbl_nm. createTable numbers rows
					// per call, so row_number restarts at 1 for each namespace.
					for(Map<String, Serializable> row: tmp) 
						row.put("nbl_nm", nameSpace);
				} 
				table.addAll(tmp);			
			}
		}

		
		ctx.setAttribute(attrName, (Serializable) table);
		return OperationStatus.success();
	}

	private List<Map<String, Serializable>> createTable(String fields[], CommandResultTable result) {
		List<Map<String, Serializable>> table = new ArrayList<>();
		boolean isUsePowerShell = GlideProperties.getBoolean("mid.sa.prefer_powershell", false);
		// A null array, an empty array or a single empty name means take every column of the first
		// result row, in that row's key order.
		if(fields == null || fields.length == 0 ||  (fields.length ==1 && fields[0].isEmpty())) {
			if(result.size()==0)
				return Lists.newArrayList();
			fields = new String[result.get(0).getFieldCount()];
			int i= 0;
			for(String colName: result.get(0).getFields().keySet()) {
				fields[i++] = colName;
			}
		}
		for (ObjectReference row : result) {
			int complexFieldCapacity =0;
			String complexFieldName = "";
			Map<String, Serializable> tableRow = new HashMap<>();
			
			// Adding and OBJECT_REFERENCE is only relevant when no powershell query is run
			if (!isUsePowerShell) {
				tableRow.put(OBJECT_REFERENCE, row.getObjectReference());
			}
			
			// A null value becomes an empty string. An array value is not stored here but
			// remembered with its length; if several fields hold arrays, the last one in field
			// order is used.
			for(String field: fields) {				
				if(row.getFieldValue(field) == null) {
					tableRow.put(field, "");
				} else if(row.getFieldValue(field) instanceof Object []) {
					complexFieldCapacity = ((Object [])row.getFieldValue(field)).length;
					complexFieldName = field;
				}
				else 
					tableRow.put(field, row.getFieldValue(field).toString()); 					
			}
			
			// Throws when the result row has fields but nothing at all was put into the target
			// row.
			if(row.getFieldCount() > 0 && tableRow.isEmpty()) {
				throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS, run wmi query to variable. "
						+ "Mismatch between fields names in the target table and the requested fields in the WMI query");
			}
			
			if(complexFieldCapacity == 0)
				table.add(tableRow);
			else {			
				List<Map<String, Serializable>> rows = new ArrayList<>();
				//create flat rows
				rows.add(tableRow);
				// One row becomes as many rows as the array has elements: an array of 3 yields the
				// original map plus two copies, and element i is written into row i.
				for(int i =0; i<complexFieldCapacity -1 ;i++) {
					rows.add(new HashMap<>(tableRow));
				}				
				for(int i =0; i<rows.size();i++ ) {
					Map<String, Serializable> r = rows.get(i);
					handleComplexField(r, complexFieldName, row, i);
				}
				table.addAll(rows);
			}
		}
		
		// Numbers run from 1 over the final rows, after any splitting, and are stored as strings.
		int rowNumber =1;
		for(Map<String, Serializable> row: table) {
			String rowNumberStr = String.valueOf(rowNumber++);
			row.put(ROW_NUMBER , rowNumberStr);
		}
		return table;
	}


	/**
	 * Merges array element index of the field into the row: an ObjectReference adds all its fields
	 * under their own names, a String goes under the array field's name, and any other element
	 * type adds nothing.
	 */
	private void handleComplexField(Map<String, Serializable> destinationRow, String fieldName, ObjectReference sourceRow, int index ) {
		Object[] values = ((Object [])sourceRow.getFieldValue(fieldName));
		if(values[index] instanceof ObjectReference) {
			ObjectReference row = (ObjectReference)values[index];
			for(String name: row.getFields().keySet()) {					
				destinationRow.put(name, row.getFieldValue(name));
			}
		}else if(values[index] instanceof String) {
			destinationRow.put(fieldName, (String)values[index]);
		}
	}

	public Closure<?> getNamespace() {
		return namespace;
	}

	public void setNamespace(Closure<?> namespace) {
		this.namespace = namespace;
	}


	public Closure<?> getCommand() {
		return command;
	}

	public void setCommand(Closure<?> command) {
		this.command = command;
	}

	public Closure<?> getToVariableNames() {
		return toVariableNames;
	}

	public void setToVariableNames(Closure<?> toVariableNames) {
		this.toVariableNames = toVariableNames;
	}

	public NotFoundClosure getNotFoundStrategy() {
		return notFoundStrategy;
	}

	public void setNotFoundStrategy(NotFoundClosure notFoundStrategy) {
		this.notFoundStrategy = notFoundStrategy;
	}


	public int getCacheFlag() {
		return cacheFlag;
	}


	public void setCacheFlag(int cacheFlag) {
		this.cacheFlag = cacheFlag;
	}
}
