package com.draritra.sw.kb.lang.predicate;

import com.glide.util.StringUtil;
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

    @Override
    public Boolean function(final ExecutionContext ctx) {
        // Both sides are always evaluated, left first, even when one of them alone would decide
        // the result.
        final Object leftEvaluated = left.function(ctx);
        final Object rightEvaluated = right.function(ctx);
        // With a null on one side and a String on the other, the result is StringUtil.notNil of
        // that String rather than plain inequality. Two nulls give false.
        if (leftEvaluated == null) {
            if (rightEvaluated instanceof String) {
                return StringUtil.notNil((String) rightEvaluated);
            } else {
                return rightEvaluated != null;
            }
        } else if (rightEvaluated == null && leftEvaluated instanceof String) {
            return StringUtil.notNil((String) leftEvaluated);
        } else {
            return !leftEvaluated.equals(rightEvaluated);
        }
    }

}
