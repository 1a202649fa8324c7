/*
 * Runs the expression closure through an EvalClosure and reads the resulting text as a boolean.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.EvalClosure;

public class EvalPredicate extends Predicate {


    private static final long serialVersionUID = 1L;

    Closure<String> exp;


    public EvalPredicate(Closure<String> exp) {
        this();
        this.exp = exp;
    }

    public EvalPredicate() {
        super("EVAL_PREDICATE");
    }

    public Closure<String> getExp() {
        return exp;
    }

    public void setExp(Closure<String> exp) {
        this.exp = exp;
    }

    @Override
    public Boolean function(ExecutionContext ctx) {

        String out = new EvalClosure(exp).function(ctx);

        // Only the text true, in any letter case, passes. Null, false or any other output gives
        // false, and the literal as receiver avoids a null dereference.
        return "true".equalsIgnoreCase(out);
    }

}
