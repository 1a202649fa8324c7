/*
 * Logical OR over the inherited predicate list: children are evaluated in order, and the first
 * true ends evaluation. An empty list yields false.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;

import java.util.Arrays;
import java.util.List;

public class AnyPredicate extends ListBasedPredicate {

	private static final long serialVersionUID = 1L;

	public AnyPredicate() {
		super("ANY");
	}

	
	public AnyPredicate(List<Predicate> predicates) {
		this();
		setPredicates(predicates);
	}
	
	/**
	 * Varargs form; the array is wrapped by Arrays.asList and then copied by setPredicates.
	 */
	public AnyPredicate(Predicate ... predicates) {
		this(Arrays.asList(predicates));
	}

	@Override
	public Boolean function(ExecutionContext ctx) {
		
		for (Predicate p : getPredicates()) { 
			if (p.function(ctx).booleanValue()) {
				return true;
			}
		}
		
		return false;
	}
	
	
	
	

}
