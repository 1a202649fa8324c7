/*
 * Case-insensitive prefix test named STARTS_WITH: evaluates a value functor and a prefix functor
 * against the context and compares their lowercased strings; NotStartsWithPredicate reuses this
 * evaluation.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.Predicate;

public class StartsWithPredicate extends Predicate {


    private static final long serialVersionUID = 1L;
    private Functor<String> prefix;
    private Functor<String> closure;

    public StartsWithPredicate() {
        super("STARTS_WITH");
    }

    public StartsWithPredicate(final Functor<String> prefix, final Functor<String> closure) {
        this();
        this.prefix = prefix;
        this.closure = closure;
    }

    public Functor<String> getPrefix() {
        return prefix;
    }

    public void setPrefix(final Functor<String> prefix) {
        this.prefix = prefix;
    }


    public void setClosure(Functor<String> closure) {
        this.closure = closure;
    }

    public Functor<String> getClosure() {
        return closure;
    }

    /**
     * The value is evaluated before the prefix, and a null on either side gives FALSE rather than
     * an exception. Example: value "Apache2" and prefix "APACHE" lowercase to "apache2" and
     * "apache", giving true; an empty prefix matches any non-null value.
     */
    @Override
    public Boolean function(final ExecutionContext ctx) {
        String val = closure.function(ctx);
        String pref = prefix.function(ctx);
        if (val != null && pref != null) {
            return val.toLowerCase().startsWith(pref.toLowerCase());
        } else {
            return Boolean.FALSE;
        }

    }

    /**
     * Shows only the value functor, not the prefix.
     */
    @Override
    public String toString(){
       return closure.toString();
    }
}
