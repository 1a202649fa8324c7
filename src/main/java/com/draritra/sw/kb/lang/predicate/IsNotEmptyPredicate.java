/*
 * Negates IsEmptyPredicate, so a value that is neither a String nor a Collection still throws.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.closure.Closure;

public class IsNotEmptyPredicate extends IsEmptyPredicate {

    private static final long serialVersionUID = 1L;

    /**
     * Implicitly calls the parent's no-arg constructor, so this predicate keeps the parent's name.
     */
    public IsNotEmptyPredicate() {
    }

    public IsNotEmptyPredicate(Closure<?> object) {
        super(object);
    }    

    @Override
    public Boolean function(ExecutionContext ctx) {
        return !super.function(ctx);
    }

}
