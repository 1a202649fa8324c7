/*
 * Constant predicate named TRUE: ignores the context and answers true on every call.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;

public class TruePredicate extends Predicate {

    private static final long serialVersionUID = 1L;

    public TruePredicate() {
        super("TRUE");
    }

    @Override
    public Boolean function(final ExecutionContext ctx) {
        return Boolean.TRUE;
    }

}
