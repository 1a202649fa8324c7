/*
 * Inverts EndsWithPredicate, so a null value or null suffix, which gives false in the parent,
 * yields true here.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Functor;

public class NotEndsWithPredicate extends EndsWithPredicate {

	private static final long serialVersionUID = 1L;

	public NotEndsWithPredicate() {
		super();
	}

	public NotEndsWithPredicate(Functor<String> suffix, Functor<String> closure) {
		super(suffix, closure);
	}

	@Override
	public Boolean function(ExecutionContext ctx) {
		return !super.function(ctx);
	}

	

}
