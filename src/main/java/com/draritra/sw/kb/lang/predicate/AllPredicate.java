/*
 * Logical AND over the inherited predicate list: children are evaluated in order, and the first
 * false ends evaluation, so later predicates never run. An empty list yields true.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;

import java.util.List;

public class AllPredicate extends ListBasedPredicate {

	private static final long serialVersionUID = 1L;

	public AllPredicate() {
		super("ALL");
	}

	
	public AllPredicate(List<Predicate> predicates) {
		this();
		setPredicates(predicates);
	}
	
	
	@Override
	public Boolean function(ExecutionContext ctx) {
		
		for (Predicate p : getPredicates()) { 
			if (!p.function(ctx).booleanValue()) {
				return false;
			}
		}
		
		return true;
		
	}
	
	
	

}
