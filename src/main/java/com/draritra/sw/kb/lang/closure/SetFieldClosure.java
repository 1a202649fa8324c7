/*
 * Holds a field name and a value closure as data only: evaluating it always throws a
 * ValidationException, so users of this class must read fieldName and value through the getters
 * rather than call function.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ValidationException;

public class SetFieldClosure extends Closure<String> {
	private static final long serialVersionUID = 1L;
	private String			fieldName;
	private Closure<?>		value;

	public SetFieldClosure() {
		super("SET_FIELD_CLOSURE");
	}

	public SetFieldClosure(String fieldName, Closure<?> value) {
		this();
		this.fieldName = fieldName;
		this.value = value;
	}

	@Override
	public String function(ExecutionContext ctx) {
		throw new ValidationException("SetFieldClosure cannot be called directly");
	}

	public String getFieldName() {
		return fieldName;
	}

	public Closure<?> getValue() {
		return value;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setValue(Closure<?> value) {
		this.value = value;
	}

}
