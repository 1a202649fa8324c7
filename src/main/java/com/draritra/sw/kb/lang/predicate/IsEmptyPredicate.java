/*
 * Evaluates a closure and reports whether its value counts as empty. That means null, an empty
 * Collection, or a String that is empty, is the exact text NULL, or is judged whitespace by
 * StringUtil.isWhiteSpace.
 */
package com.draritra.sw.kb.lang.predicate;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;

import java.util.Collection;

public class IsEmptyPredicate extends Predicate {

    private static final long serialVersionUID = 1L;

    private Closure<?> object;

    public IsEmptyPredicate() {
        super("IsEmptyPredicate");
    }

    public IsEmptyPredicate(Closure<?> object) {
        this();
        this.object = object;
    }    

    public Closure<?> getObject() {
        return object;
    }

    public void setObject(Closure<?> object) {
        this.object = object;
    }


    @Override
    public Boolean function(ExecutionContext ctx) {
        Object value = object.function(ctx);
        if (value == null) {
            return true;
        }
        if (value instanceof Collection<?>) {
            return ((Collection<?>)value).isEmpty();
        }

        if (value instanceof String) {
            // NULL is matched exactly in upper case, so the text null in lower case is not caught
            // by this check.
            if ("NULL".equals(value) || StringUtil.isWhiteSpace(value.toString())) {
                return true;
            }

            return ((String) value).isEmpty();
        }

        // Any other type, such as a Number, makes evaluation fail with a RuntimeException rather
        // than return false.
        throw new RuntimeException("IsEmptyPredicate can be applied on Collections or String only, was tried to activated on " + value.getClass().getName());
    }

}
