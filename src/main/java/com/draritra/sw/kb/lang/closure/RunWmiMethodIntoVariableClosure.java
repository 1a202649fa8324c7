/*
 * Invokes a named WMI method once per row of an existing table and stores the table, with each
 * call's result in a chosen column, as a new context attribute. Rows are addressed through the
 * OBJECT_REFERENCE key, the same key RunWmiQueryToVariableClosure writes into the rows it builds.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.LanguagePatternException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RunWmiMethodIntoVariableClosure extends Closure<OperationStatus> {
	private static final long serialVersionUID = 1L;
	private static final String CLOSURE_NAME = "RUN_WMI_METHOD_INTO_VARIABLE";
	
	private Closure<?> src;
	private Closure<?> target;
	private Closure<?> method;
	private Closure<?> targetCol;
	/**
	 * Defaults to the \root\cimv2 namespace; when it is null, function passes an empty namespace
	 * string to invokeWmiMethod.
	 */
	private Closure<?> namespace = new ConstantClosure<>("\\root\\cimv2");
	
	public RunWmiMethodIntoVariableClosure() {
		super(CLOSURE_NAME);
	}

	public RunWmiMethodIntoVariableClosure(Closure<?> src, Closure<?> target, Closure<?> method, Closure<?> targetCol, Closure<?> namespace) {
		super(CLOSURE_NAME);
		this.src = src;
		this.target = target;
		this.method = method;
		this.targetCol = targetCol;
		this.namespace = namespace;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		String nameSpaceStr = "";
		if(namespace!=null)
			nameSpaceStr = (String) namespace.function(ctx);
		String targetStr = (String)target.function(ctx);
		String targetColStr = (String) targetCol.function(ctx);
		String methodStr = (String) method.function(ctx);
		Object srcObj = src.function(ctx);
		
		Object attr = null;
		// A string source names the attribute that holds the table; any other value is taken to be
		// the table itself.
		if (srcObj instanceof String) {
			String srcStr = (String) src.function(ctx);
			attr = ctx.getAttribute(srcStr);
		}
		else {
			attr = srcObj;
		}
		
		if(attr ==null)
			throw new LanguagePatternException("INVALID_COMMAND_ARGUMENTS: RUN_WMI_METHOD_INTO_VARIABLE, source table was not found");
		if(!(attr instanceof List<?>)) {
			throw new LanguagePatternException("INVALID_COMMAND_ARGUMENTS: RUN_WMI_METHOD_INTO_VARIABLEsource table is not a table");
		}

		List<Map<String, Serializable>> sourceTable = (List<Map<String, Serializable>>) attr;
		// Only the list is copied: the row maps are the same objects as in the source table, so
		// the result column is also added to the source rows.
		List<Map<String, Serializable>> targetTable = new ArrayList<>(sourceTable);
		
		for(Map<String, Serializable> row : targetTable) {
			//extract the object reference to invoke the method on
			String objRef = (String) row.get(RunWmiQueryToVariableClosure.OBJECT_REFERENCE);
			// Rows without an object reference are logged and kept in the table, but they receive
			// no result column.
			if(StringUtil.nil(objRef)){
				Log.warn("Object reference not found on table row in WMI method invocation. Row: " + row.toString() );
				continue;
			}

			Serializable result = ctx.getCommandManager().invokeWmiMethod(ctx, objRef, methodStr, nameSpaceStr, null);
			row.put(targetColStr, result);
		}
		
		// The target attribute is set even when every row was skipped.
		ctx.setAttribute(targetStr, (Serializable)targetTable);
		return new OperationStatus(OperationStatusType.SUCCESS);
	}
	
	public Closure<?> getSrc() {
		return src;
	}

	public void setSrc(Closure<?> src) {
		this.src = src;
	}

	public Closure<?> getTarget() {
		return target;
	}

	public void setTarget(Closure<?> target) {
		this.target = target;
	}

	public Closure<?> getMethod() {
		return method;
	}

	public void setMethod(Closure<?> method) {
		this.method = method;
	}

	public Closure<?> getTargetCol() {
		return targetCol;
	}

	public void setTargetCol(Closure<?> targetCol) {
		this.targetCol = targetCol;
	}
}
