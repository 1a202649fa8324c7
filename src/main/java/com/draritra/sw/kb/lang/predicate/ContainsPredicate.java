/*
 * Case-insensitive substring test: both closures are evaluated, each result is turned into text
 * with toString and lower-cased, and the result is true when the left text contains the right.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;

public class ContainsPredicate extends Predicate {
	private static final long serialVersionUID = 1L;

	private Closure<String> left;
    private Closure<String> right;
    
	public Closure<String> getLeft() {
		return left;
	}

	public void setLeft(Closure<String> left) {
		this.left = left;
	}

	public Closure<String> getRight() {
		return right;
	}

	public void setRight(Closure<String> right) {
		this.right = right;
	}

	public ContainsPredicate() {
		super("contains");
	}

	public ContainsPredicate(Closure<String> left, Closure<String> right) {
		this();
		this.left = left;
		this.right = right;
	}

	@Override
	public Boolean function(ExecutionContext ctx) {
        Object leftObj = left.function(ctx);
        Object rightObj = right.function(ctx);
        // Null on either side becomes the empty string. So a null right side always matches, and a
        // null left matches only an empty or null right.
        String leftStr = (leftObj == null) ? "" : leftObj.toString().toLowerCase();
        String rightStr = (rightObj == null) ? "" : rightObj.toString().toLowerCase();
        return leftStr.contains(rightStr);
    }
}
