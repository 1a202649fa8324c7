/*
 * Compares the values of two closures. Null against a String is settled by StringUtil.nil, strings
 * are compared ignoring case, and all other pairs go through the left value's equals.
 */
package com.draritra.sw.kb.lang.predicate;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.ConstantClosure;

public class EqualsPredicate extends Predicate  {

	private static final long serialVersionUID = 1L;

	private Closure<?> left;
    private Closure<?> right;







    public EqualsPredicate() {
		super("EQUALS");
	}

	public EqualsPredicate(Closure<?> left, Closure<?> right) {
		this();
		this.left = left;
		this.right = right;
	}

	/**
	 * Wraps a literal right-hand value in a ConstantClosure.
	 */
	public <T> EqualsPredicate(Closure<?> left, T right) {
		this(left, new ConstantClosure(right));
	}

	public Closure<?> getLeft() {
		return left;
	}

	public void setLeft(Closure<?> left) {
		this.left = left;
	}

	public Closure<?> getRight() {
		return right;
	}

	public void setRight(Closure<?> right) {
		this.right = right;
	}

	@Override
    public Boolean function(ExecutionContext ctx) {
        Object leftEvaluated = left.function(ctx);
        Object rightEvaluated = right.function(ctx);

        /*
         * We need to make sure that empty string is used if null string was intended to ensure consistent behavior
         */
        if (leftEvaluated == null) {
            // Left null against a String is decided by StringUtil.nil on the right text. Against a
            // non-String, it is equal only when the right is null too, so null versus 5 gives
            // false.
            if (rightEvaluated instanceof String) {
                return StringUtil.nil((String)rightEvaluated);
            } else {
                return rightEvaluated == null;
            }
        }
        // Mirror case for a String left and a null right. A non-String left against null falls
        // through to equals, which returns false.
        if (rightEvaluated == null && leftEvaluated instanceof String) {
            return StringUtil.nil((String) leftEvaluated);
        }

        if (leftEvaluated instanceof String && rightEvaluated instanceof String) {
            // For example, "Yes" and "yES" compare as equal.
            return ((String) leftEvaluated).compareToIgnoreCase((String) rightEvaluated) == 0;
        }

        // Mixed types use the left value's equals, so Integer 1 and Long 1 are unequal.
        return leftEvaluated.equals(rightEvaluated);
    }


}
