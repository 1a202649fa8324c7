/*
 * Negation of the case-insensitive substring test: true when the lower-cased left text does not
 * contain the lower-cased right text.
 */
package com.draritra.sw.kb.lang.predicate;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.Predicate;
import com.draritra.sw.kb.lang.closure.Closure;

public class NotContainsPredicate extends Predicate {

	private static final long serialVersionUID = 1L;

	private Closure<String> left;
    private Closure<String> right;

	public NotContainsPredicate() {
		super("NLIKE");
	}

	public NotContainsPredicate(Closure<String> left, Closure<String> right) {
		this();
		this.left = left;
		this.right = right;
	}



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

	@Override
	public Boolean function(ExecutionContext ctx) {
		Object leftObj = left.function(ctx);
		Object rightObj = right.function(ctx);
		// Nulls become empty strings, so a null or empty right side always gives false, and a null
		// left gives true for any non-empty right.
		String leftStr = (leftObj == null) ? "" : leftObj.toString().toLowerCase();
		String rightStr = (rightObj == null) ? "" : rightObj.toString().toLowerCase();
		return !leftStr.contains(rightStr);
	}


}
