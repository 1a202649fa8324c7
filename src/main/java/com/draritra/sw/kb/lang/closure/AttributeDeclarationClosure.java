package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

/**
 * this class represents a single attribute declaration.
 * We have 2 types of attribute declaration, static and execution based, i.e. 
 * AttributeDeclarationClosure.paramName = value 
 * and
 * AttributeDeclarationClosure.parameterName = ${variableName} (or more complex expression).
 *
 */

public class AttributeDeclarationClosure extends Closure<Object> {

	private static final long serialVersionUID = 1L;
	private Closure<?> closure = null;
	private String paramName = null;

	public AttributeDeclarationClosure() {
		super("AttributeDeclarationClosure");
	}
	
	/**
	 * The closure may evaluate to a single value or a list; AttributesDeclarationClosure expands
	 * lists into one map per row.
	 */
	public AttributeDeclarationClosure(String paramName, Closure<?> closure) {
		this();
		this.paramName = paramName;
		this.closure = closure;
	}
	
	
	@Override
	public Object function(ExecutionContext ctx) {
		// The closure must be set before evaluation; its result is returned unchanged.
		return closure.function(ctx);
	}

	public String getParamName() {
		return paramName;
	}
	
	public void setParamName(String pName) {
		this.paramName = pName;
	}

	public Closure<?> getClosure() {
		return closure;
	}


	public void setClosure(Closure<Object> closure) {
		this.closure = closure;
	}

}
