package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.ndl.NdlGrammarWrapper;

/**
 * Evaluates to a fixed value. In NDL it is written as the value itself (a literal).
 */
public class ConstantClosure<T> extends Closure<T> {

	private static final long serialVersionUID = 1L;

	private T value;

	public ConstantClosure() {
		super("CONSTANT");
	}

	public ConstantClosure(T value) {
		this();
		this.value = value;
	}

	@Override
	public T function(ExecutionContext ctx) {
		return value;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * The literal value; the enclosing block quotes and escapes it.
	 */
	@Override
	public Object toNdl(NdlGrammarWrapper grammar) {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
