/*
 * Reads or writes values in an object graph through one stored JXPath expression. An expression
 * containing "[*]" is split there: the prefix is iterated from the kept root, and the suffix is
 * applied to each non-null node it yields. Any other expression has each "[]" replaced by a token
 * and each space turned into an underscore. These rewrites are stored back into the expression
 * field, so later calls see the rewritten text. Any exception makes resolve return null and makes
 * set do nothing.
 */
package com.draritra.sw.context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.lang.StringUtils;

/**
 * Resolves and sets values on an object graph using JXPath expressions.
 */
public class XPathResolver {
	
	/**
	 * Rewritten in place by resolve and set.
	 */
	private String expression;
	/**
	 * Kept from the last non-null argument to resolve or set, or from setRoot; only the "[*]"
	 * paths evaluate against it.
	 */
	private Object root;
	private static final String SQR_BRKT_KEY = "SQR_BRKT_KEY";
	
    public XPathResolver(String expression) {
        this.expression = expression;
    }
    
    public Object resolve(Object root) {
    	
    	// Each non-null root passed is kept, so "[*]" expressions and plain expressions both
    	// use the root argument of each call.
    	if (root != null) {
    		this.root = root;
    	}

    	try {
    		// "[*]" is tested first, so an expression containing both forms keeps its "[]" and its
    		// iterator-prefix spaces unchanged.
    		if (expression.contains("[*]")) {
    			return handleIteratorCase();
    		} else {
    			if (expression.contains("[]")) {
    				expression = expression.replaceAll("\\[\\]", SQR_BRKT_KEY);
    			}

    			expression = handleWhiteSpaces(expression);

    			return JXPathContext.newContext(root).getValue(expression);
    		} 
    	} catch (Exception e) {
    		// A failed evaluation cannot be told apart from a path whose value is null.
    		return null;
    	}
    }

    /*
	 * An expression containing '[*]' is split there: the part before it selects the nodes
	 * to iterate, and the part after '[*]/' is evaluated against each of those nodes.
	 */
    public void set(Object root, Serializable value) {
    	if (root != null) {
    		this.root = root;
    	}
    	
    	try {
			if(expression.contains("[*]")) {
				handleSetIteratorCase(value);
			} else {
				if(expression.contains("[]")) {
					expression = expression.replaceAll("\\[\\]", SQR_BRKT_KEY);
				}
				
				expression = handleWhiteSpaces(expression);

				JXPathContext.newContext(root).setValue(expression, value);
			}
		} catch (Exception e) {
		}
	}

	private void handleSetIteratorCase(Serializable value) {
		int idx = expression.indexOf("[*]");

		String iteratorExpression = expression.substring(0, idx);
		// Skips "[*]" together with the "/" that follows it: for "a/b[*]/c", idx is 3, the prefix
		// is "a/b" and the value part is "c".
		String valueExpression = expression.substring(idx + 4);
		
		Iterator<?> iterator = JXPathContext.newContext(root).iterate(iteratorExpression);

		while (iterator.hasNext()) {
			Object obj = iterator.next();

			if (obj != null) {
				// Rewriting again on later iterations changes nothing, because the spaces are
				// already gone.
				valueExpression = handleWhiteSpaces(valueExpression);
				
				JXPathContext.newContext(obj).setValue(valueExpression, value);
			}
		}
	}

	/**
	 * Returns one entry per non-null node, in iteration order; an entry is null when its value is
	 * missing.
	 */
	private Object handleIteratorCase() {
		List<Object> list = new ArrayList<Object>();
		
		int idx = expression.indexOf("[*]");

		String iteratorExpression = expression.substring(0, idx);
		String valueExpression = expression.substring(idx + 4);
		
		Iterator<?> iterator = JXPathContext.newContext(root).iterate(iteratorExpression);

		while (iterator.hasNext()) {
			Object obj = iterator.next();

			if (obj != null) {
				valueExpression = handleWhiteSpaces(valueExpression);
				
				list.add(JXPathContext.newContext(obj).getValue(valueExpression));
			}
		}
		
		return list;
	}
	
	public Object getRoot() {
		return root;
	}

	public void setRoot(Object root) {
		this.root = root;
	}

	private String handleWhiteSpaces(String expr) {
		// For example, "first name" becomes "first_name".
		return StringUtils.replaceChars(expr, " ", "_");
	}
	
}
