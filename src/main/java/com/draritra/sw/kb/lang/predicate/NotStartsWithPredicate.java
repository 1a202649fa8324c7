/*
 * Inverts StartsWithPredicate: true when the value does not start with the prefix, ignoring case,
 * and also true when either side evaluates to null.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Functor;

public class NotStartsWithPredicate extends StartsWithPredicate {
    private static final long serialVersionUID = 1L;

    public NotStartsWithPredicate() {

    }

    public NotStartsWithPredicate(Functor<String> prefix, Functor<String> closure) {
        super(prefix, closure);
    }

    @Override
    public Boolean function(ExecutionContext ctx) {
        return !super.function(ctx);
    }
}
