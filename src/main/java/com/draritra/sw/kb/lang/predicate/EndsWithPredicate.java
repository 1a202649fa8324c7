/*
 * Tests, ignoring case, whether the string from closure ends with the string from suffix. Both
 * functors are evaluated on every call, before the null check.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.Predicate;

public class EndsWithPredicate extends Predicate {

	private static final long serialVersionUID = 1L;

	private Functor<String> suffix;
	private Functor<String> closure;

	public EndsWithPredicate() {
		super("END_WITH");
	}

	public EndsWithPredicate(Functor<String> suffix, Functor<String> closure) {
		this();
		this.suffix = suffix;
		this.closure = closure;
	}

	@Override
	public Boolean function(ExecutionContext ctx) {
		String val = closure.function(ctx);
		String suf = suffix.function(ctx);

		// Unlike the contains predicates, a null on either side gives false rather than being
		// treated as empty.
		if (val == null || suf == null) {
			return false;
		}
		return val.toLowerCase().endsWith(suf.toLowerCase());
	}

	public Functor<String> getSuffix() {
		return suffix;
	}

	public void setSuffix(Functor<String> suffix) {
		this.suffix = suffix;
	}

	public Functor<String> getClosure() {
		return closure;
	}

	public void setClosure(Functor<String> closure) {
		this.closure = closure;
	}
	
	@Override
	public String toString() {
		// Only the tested value is rendered; the suffix is left out.
		return closure.toString();
	}


}
