/*
 * Binary predicate named NOT_EQUALS that holds two closures and answers true exactly when an
 * EqualsPredicate over the same pair answers false.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;

public class NotEqualsPredicate extends Predicate {
    private static final long serialVersionUID = 1L;

    private Closure<?> left;
    private Closure<?> right;

    public NotEqualsPredicate() {
        super("NOT_EQUALS");
    }

    public NotEqualsPredicate(final Closure<?> left, final Closure<?> right) {
        this();
        this.left = left;
        this.right = right;
    }

    public Closure<?> getLeft() {
        return left;
    }

    public void setLeft(final Closure<?> left) {
        this.left = left;
    }

    public Closure<?> getRight() {
        return right;
    }

    public void setRight(final Closure<?> right) {
        this.right = right;
    }

    /**
     * A new EqualsPredicate is built on every call, so it sees whatever left and right hold at
     * that moment; both must be set, through the constructor or the setters, before evaluation.
     */
    @Override
    public Boolean function(final ExecutionContext ctx) {
        // The exact negation of EqualsPredicate, so two Strings also compare ignoring case.
        return !new EqualsPredicate(left, right).function(ctx);
    }

}
