/*
 * Logical OR predicate named OR over two Boolean functors, each evaluated against the same
 * execution context.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.Predicate;

public class OrPredicate extends Predicate {

    private static final long serialVersionUID = 1L;
    private Functor<Boolean> left;
    private Functor<Boolean> right;

    public OrPredicate() {
        super("OR");
    }

    public OrPredicate(final Functor<Boolean> left, final Functor<Boolean> right) {
        this();
        this.left = left;
        this.right = right;
    }

    public Functor<Boolean> getLeft() {
        return left;
    }

    public void setLeft(final Functor<Boolean> left) {
        this.left = left;
    }

    public Functor<Boolean> getRight() {
        return right;
    }

    public void setRight(final Functor<Boolean> right) {
        this.right = right;
    }

    /**
     * Short-circuits: when left yields true, right is never evaluated, so anything right does
     * during evaluation happens only when left is false.
     */
    @Override
    public Boolean function(final ExecutionContext ctx) {
        return left.function(ctx) || right.function(ctx);
    }
}
