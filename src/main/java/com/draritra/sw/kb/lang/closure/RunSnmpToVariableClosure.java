/*
 * Runs an SNMP query through the execution context's command manager and stores the answer as a
 * context attribute, returning SUCCESS or whatever the not-found strategy returns. A constant
 * target selects a scalar query of one OID into one named attribute. A table source selects a
 * table query whose columns become a list of string maps. Both closures are evaluated only inside
 * function, so they must be set before it runs.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.CommandResultTable;
import com.draritra.sw.dto.ObjectReference;
import com.draritra.sw.exception.CommandFailureException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunSnmpToVariableClosure extends Closure<OperationStatus>  {
	private static final long serialVersionUID = 1L;
	private static final String CLOSURE_NAME = "SNMP_QUERY";

	private Closure<?> sourceVariableNames;
	private Closure<?> toVariableNames;
	private NotFoundClosure notFoundStrategy = new NopClosure();
	
	private int cacheFlag;
	
	public RunSnmpToVariableClosure() {
		super(CLOSURE_NAME);
	}

	
	public RunSnmpToVariableClosure(Closure<?> sourceVariableNames, Closure<?> toVariableNames, NotFoundClosure notFoundStrategy) {
		super(CLOSURE_NAME);
		this.sourceVariableNames = sourceVariableNames;
		this.toVariableNames = toVariableNames;
		this.notFoundStrategy= notFoundStrategy;
	}
	
	
	public RunSnmpToVariableClosure(Closure<?> sourceVariableNames, Closure<?> toVariableNames, NotFoundClosure notFoundStrategy, int cacheFlag) {
		super(CLOSURE_NAME);
		this.sourceVariableNames = sourceVariableNames;
		this.toVariableNames = toVariableNames;
		this.notFoundStrategy= notFoundStrategy;
		this.cacheFlag = cacheFlag;
	}
	
	@Override
	public  OperationStatus function(ExecutionContext ctx) {		
		
		// The scalar path needs both closures to be constants; a constant target with any other
		// kind of source is rejected as a count mismatch.
		if(toVariableNames instanceof ConstantClosure) {
			if(!(sourceVariableNames instanceof ConstantClosure)) {
				throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS: run snmp to variable., source and target variable count do not match.");
			}
			String oid = (String)sourceVariableNames.function(ctx);			
			String response = ctx.getCommandManager().snmpScalarQuery(oid,ctx);	
						
				// Null, the empty string and the two marker strings all count as no value, so no
				// attribute is set and the not-found strategy decides the returned status.
				if (response == null || response.equals("") || response.equals("SNMP_OID_NOT_FOUND") || response.equals("SNMP_EMPTY_STRING")) {
					return notFoundStrategy.function(ctx);
				} else {
					String attrName = (String)toVariableNames.function(ctx);					
					ctx.setAttribute(attrName, response);
					return new OperationStatus(OperationStatusType.SUCCESS);
				}
			
		
		}
		else if(sourceVariableNames instanceof TableClosure) {
			// The target must evaluate to a SimpleTableDescription whose name is the attribute to
			// set and whose fields are column names. These pair by position with the source
			// fields, which are the OIDs fetched under the table entry OID held in the source's
			// name.
			SimpleTableDescription tableToWorkOn = (SimpleTableDescription)toVariableNames.function(ctx);	
			String attrName = tableToWorkOn.getName();
			String fields[]=  tableToWorkOn.getFields(); //collection of arbitrary fields to be added to attribute table			
			SimpleTableDescription sourceTable = (SimpleTableDescription)sourceVariableNames.function(ctx);
			String tableEntryOid = sourceTable.getName();
			String oidArr[] = sourceTable.getFields();			//collection of OIDs which will be queried.
			if(fields.length  != oidArr.length ) {
				throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS: run snmp to variable.,  source and target variable count do not match.");
			}			
			List<Map<String, Serializable>> table = new ArrayList<>();
			CommandResultTable result = ctx.getCommandManager().snmpTableQuery(tableEntryOid,oidArr,ctx);						
			
			for (ObjectReference row : result) {
				Map<String, Serializable> tableRow = new HashMap<>();				
				for(int i = 0; i < fields.length ; i ++){
					// A missing value becomes an empty string, so every row has every column; with
					// fields [a, b] and two OIDs, a row lacking the second OID yields {a=value,
					// b=""}.
					if(row.getFieldValue(oidArr[i] ) == null)
						tableRow.put(fields[i], "");
					else if(row.getFieldValue(oidArr[i] ) != null)  
						tableRow.put(fields[i], row.getFieldValue(oidArr[i] ).toString());
					
					// An InstanceID field, when the row has one, is copied without conversion
					// under the lower-case key instanceID.
					if(row.getFieldValue("InstanceID") != null)
						tableRow.put("instanceID", row.getFieldValue("InstanceID"));
				}
				table.add(tableRow);
			}						
			// The attribute is replaced even when the query returned no rows, in which case it
			// becomes an empty list and the not-found strategy is not called.
			ctx.setAttribute(attrName, (Serializable)table);
			return new OperationStatus(OperationStatusType.SUCCESS);
		}else {
			// Reached when the target is not a constant and the source is not a TableClosure.
			throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS: run snmp to variable.,  source and target variable count do not match.");
		}

	}

	public Closure<?> getSourceVariableNames() {
		return sourceVariableNames;
	}

	public void setSourceVariableNames(Closure<?> sourceVariableNames) {
		this.sourceVariableNames = sourceVariableNames;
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
