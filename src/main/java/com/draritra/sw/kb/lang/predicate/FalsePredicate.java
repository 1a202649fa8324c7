/*
 * Constant predicate that returns Boolean.FALSE for any context without reading it, passing the
 * name FALSE to Predicate.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;

public class FalsePredicate extends Predicate {

    private static final long serialVersionUID = 1L;

    public FalsePredicate() {
        super("FALSE");
    }

    @Override
    public Boolean function(ExecutionContext ctx) {
        return Boolean.FALSE;
    }
    
}
