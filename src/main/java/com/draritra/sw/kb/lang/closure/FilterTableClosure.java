/*
 * Copies the rows of a source table attribute that satisfy a predicate into a new list stored
 * under the target attribute. While a row is tested, it is exposed in the context under the source
 * name plus a fixed suffix, so the condition can read the current row. The row is removed again
 * after the test.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ValidationException;
import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterTableClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;

	/**
	 * Suffix appended to the source name to form the attribute that holds the current row; for
	 * example, source "rows" gives "rowsSQR_BRKT_KEY".
	 */
	private static final String SQR_BRKT_KEY = "SQR_BRKT_KEY";

	private String src;
	private String target;
	private Functor<?> condition;

	public FilterTableClosure() {
		super("FILTER_TABLE");
	}

	public FilterTableClosure(String source, String target, Functor<?> condition) {
		this();
		this.src = source;
		this.target = target;
		this.condition = condition;

	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		List<Map<String, Object>> srcTable = (List<Map<String, Object>>) ctx.getAttribute(src);
		List<Map<String, Object>> tgtTable = new ArrayList<Map<String, Object>>();

		if (srcTable != null) {
			iterateTableRows(ctx, srcTable, tgtTable);
		}
		// The target is always written: it gets an empty list when the source attribute is absent
		// or when no row matches.
		ctx.setAttribute(target, (Serializable) tgtTable);
        return new OperationStatus(OperationStatusType.SUCCESS);
	}

	@SuppressWarnings("rawtypes")
	private void iterateTableRows(ExecutionContext ctx, List srcTable, List tgtTable) {
		for (Object row : srcTable) {
			try {
				putRowOnContext(ctx, src, row);
				// Only a Predicate condition is evaluated; any other condition type adds no rows.
				if (condition instanceof Predicate) {
					if (((Predicate) condition).function(ctx)) {
						tgtTable.add(row);
					}
				}
			} finally {
				// Removal in finally keeps the row attribute from outliving the test, even if the
				// predicate throws.
				removeRowFromContext(ctx, src);
			}
		}
	}

	private void removeRowFromContext(ExecutionContext ctx, String attrName) {
		String parentPrefix = "parent.";
		ExecutionContext parent = ctx.getParentContext();
		if (attrName.startsWith(parentPrefix) && parent != null) {
			parent.deleteAttribute(attrName.substring(parentPrefix.length()) + SQR_BRKT_KEY);
		} else {
			ctx.deleteAttribute(attrName + SQR_BRKT_KEY);
		}
	}

	/**
	 * MUST be called before processing attribute string in row
	 * */
	@SuppressWarnings("unchecked")
	private void putRowOnContext(ExecutionContext ctx, String attrName, Object row) {
		String parentPrefix = "parent.";
		// A "parent." prefix stores the row in the parent context with the prefix stripped, so
		// "parent.rows" becomes "rowsSQR_BRKT_KEY" there. With no parent context this throws a
		// ValidationException.
		if (attrName.startsWith(parentPrefix)) {
			ExecutionContext parent = ctx.getParentContext();
			if (parent == null) {
				throw new ValidationException("Can not refer to parent context when none exists");
			}
			parent.setAttribute(attrName.substring(parentPrefix.length()) + SQR_BRKT_KEY, (Serializable) row);
		} else {
			ctx.setAttribute(attrName + SQR_BRKT_KEY, (Serializable) row);
		}

	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public Functor<?> getCondition() {
		return condition;
	}

	public void setCondition(Functor<?> condition) {
		this.condition = condition;
	}

}
