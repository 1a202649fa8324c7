/*
 * Builds a new table from the list of row maps stored on the context under the source name and
 * stores it under the target name. Each source row is copied, and each field closure in the
 * operation computes a value that is put into the copy under its field name. The copy sits on the
 * context under the source name plus SQR_BRKT_KEY while the field closures evaluate, and the
 * finally block removes it after every row. A missing source table still produces an empty target
 * table.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.IncorrectInputException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformTableClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Suffix appended to the source name to form the context key of the row being transformed, so
	 * the current row never overwrites the source table itself.
	 */
	private static final String SQR_BRKT_KEY = "SQR_BRKT_KEY";
	private String src;
	private String target;
	private TransformTableOperationClosure operation;

	public TransformTableClosure() {
		super("TRANSFORM_TABLE");
	}
	
	public TransformTableClosure(String source, String target, TransformTableOperationClosure operation) {
		this();
		this.src = source;
		this.target = target;
		this.operation = operation;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		List<Map<String, Object>> srcTable = (List<Map<String, Object>>) ctx.getAttribute(src);
		List<Map<String, Object>> tgtTable = new ArrayList<Map<String, Object>>();
		if(srcTable != null) {
			iterateTableRows(ctx, srcTable, tgtTable);
		}
		ctx.setAttribute(target, (Serializable) tgtTable);
		return new OperationStatus(OperationStatusType.SUCCESS);
	}

	private void iterateTableRows(ExecutionContext ctx, List<Map<String, Object>> srcTable, List<Map<String, Object>> tgtTable) {
		// Rows are taken as Object so that a non-map entry can be caught; it throws
		// IncorrectInputException, which ends the whole transform, and rows added before it stay
		// in tgtTable, which is not stored.
		for(Object rowObj : srcTable) {
			try {
				if(!(rowObj instanceof Map)) {
					throw new IncorrectInputException("SOURCE_TABLE_NOT_A_TABLE");
				}
				Map<String, Object> row = (Map<String, Object>) rowObj;
				// The row is copied, so the source table's maps are not changed by the field
				// assignments.
				Map<String, Object> newRow = new HashMap<String, Object>(row);
				putRowOnContext(ctx, src, newRow);
				// Field closures run in list order, so if two set the same field name the later
				// value wins.
				for(SetFieldClosure fieldClosure : operation.getClosures()) {
					String fieldName = fieldClosure.getFieldName();
					Object value = fieldClosure.getValue().function(ctx);
					newRow.put(fieldName, value);
				}
				tgtTable.add(newRow);
			} finally {
				removeRowFromContext(ctx, src);
			}
		}
	}

	private void removeRowFromContext(ExecutionContext ctx, String attrName) {
		ctx.deleteAttribute(attrName + SQR_BRKT_KEY);
		
	}

	private void putRowOnContext(ExecutionContext ctx, String attrName, Map<String, Object> row) {
		ctx.setAttribute(attrName + SQR_BRKT_KEY, (Serializable) row);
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

	public TransformTableOperationClosure getOperation() {
		return operation;
	}

	public void setOperation(TransformTableOperationClosure operation) {
		this.operation = operation;
	}
	
}
