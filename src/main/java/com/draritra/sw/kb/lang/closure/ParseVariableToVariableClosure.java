/*
 * Reads a context variable and runs its content through the inherited parseContent, either once
 * for a single value or once per element of a list. For a list, each element's parse output is
 * read back from the target variable and gathered into one list, which is then written back to
 * that same variable. The target name comes from getAttributeNameToSet: it is either a constant
 * name or the name of a table description.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ParseVariableToVariableClosure extends ParseContentToVariableClosure {
	private static final long serialVersionUID = 1L;
	private String fromVariableName;

	public ParseVariableToVariableClosure() {
		super("parse_var_to_var");
	}
	
	public ParseVariableToVariableClosure(String fromVariableName, Closure<?> toVariableNames, MatchUsingStrategyClosure<?> parsingStrategy, NotFoundClosure notFoundStrategy) {
		super(notFoundStrategy, parsingStrategy, toVariableNames);
		this.fromVariableName = fromVariableName;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {

		Object valueToParseObj = ctx.getAttribute(fromVariableName);
		// If value to parse is a list, process each element
		if (valueToParseObj instanceof List) {
			List<?> valueToParse = (List<?>) valueToParseObj;
			ArrayList<Object> result = new ArrayList<Object>();
			// Holds the latest status that was neither SUCCESS nor NOP; it is returned only when
			// no element produced output, so one good element is enough for SUCCESS.
			OperationStatus failStatus = null;
			for (Object valueToParseStr: valueToParse) {
				if (valueToParseStr != null) {
					statusIfSingle:
					{
						OperationStatus status = handleSingle(ctx, valueToParseStr.toString());
						if (status.getType() == OperationStatusType.SUCCESS) {
							// The output is read back after each element because the next
							// element's parse writes to the same name; collections are flattened
							// into result, and other values are added as single items.
							Object value = ctx.getAttribute(getAttributeNameToSet(ctx));
							if (value instanceof Collection<?>) {
								result.addAll((Collection<? extends Object>) value);
							}
							else {
								result.add(value);
							}
						} else if (status.getType() == OperationStatusType.NOP) {
							break statusIfSingle;
						} else failStatus = status;
					}
				}
			}
			// Replaces the last element's output with the combined list, even when that list is
			// empty.
			ctx.setAttribute(getAttributeNameToSet(ctx), result);
			if (failStatus != null && result.isEmpty()) {
				return failStatus;
			}
		} else if (valueToParseObj instanceof Map) {
			String valueToParse = valueToParseObj.toString();
			return handleSingle(ctx, valueToParse);
		} else { 
			// Any other value is cast to String, so a non-String throws ClassCastException here,
			// while null is passed on to parseContent unchanged.
			String valueToParse = (String) valueToParseObj;
			return handleSingle(ctx, valueToParse);
		}
		return new OperationStatus(OperationStatusType.SUCCESS);
	}

	protected String getAttributeNameToSet(ExecutionContext ctx) {
		// A constant closure yields the variable name directly; any other closure must yield a
		// SimpleTableDescription, and that table's name is used.
		if (this.toVariableNames instanceof ConstantClosure<?>) {
			return (String)toVariableNames.function(ctx);
		} else {
			SimpleTableDescription tableToWorkOn = (SimpleTableDescription) toVariableNames.function(ctx);
			return tableToWorkOn.getName();
		}
	}

	private OperationStatus handleSingle(ExecutionContext ctx, String valueToParse) {
		return parseContent(ctx, valueToParse);
	}

	public String getFromVariableName() {
		return fromVariableName;
	}

	public void setFromVariableName(String fromVariableName) {
		this.fromVariableName = fromVariableName;
	}
}
