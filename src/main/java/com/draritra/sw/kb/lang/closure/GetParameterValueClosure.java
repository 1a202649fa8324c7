/*
 * Returns the context attribute named by paramName. The cast to T is unchecked, so a type mismatch
 * shows up only where the caller uses the value.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class GetParameterValueClosure<T> extends Closure<T> {

	private static final long serialVersionUID = 1L;

	private String paramName;

	public GetParameterValueClosure() {
		super("get_attr");
	}

	public GetParameterValueClosure(String paramName) {
		this();
		this.paramName = paramName;
	}

	@Override
	public T function(ExecutionContext ctx) {
		return (T) ctx.getAttribute(paramName);
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

}
