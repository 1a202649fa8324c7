package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the operations that obtain a text (a command output, a variable, an HTTP response, ...)
 * and store what the parsing strategy makes of it in the target variable. The target is either a
 * plain variable (a constant closure giving its name) or a table (a closure giving a
 * SimpleTableDescription). The strategy reads the text and the table description from the context
 * attributes it names (getVarNameToWorkOn, getTableNameToWorkOn).
 */
public abstract class ParseContentToVariableClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;

	private static DiscoLog log = DiscoLog.getLogger(ParseContentToVariableClosure.class);

	protected NotFoundClosure notFoundStrategy = new NopClosure();
	protected MatchUsingStrategyClosure<?> parsingStrategy;
	protected Closure<?> toVariableNames;

	protected ParseContentToVariableClosure(String name) {
		super(name);
	}

	protected ParseContentToVariableClosure(NotFoundClosure notFoundStrategy, MatchUsingStrategyClosure<?> parsingStrategy, Closure<?> toVariableNames) {
		super("PARSE_CONTENT_TO_VARIABLE");
		this.notFoundStrategy = notFoundStrategy;
		this.parsingStrategy = parsingStrategy;
		this.toVariableNames = toVariableNames;
	}

	protected OperationStatus parseContent(ExecutionContext ctx, String content) {
		return parseContent(ctx, content, true);
	}

	/**
	 * Parses content into the target variable. Missing content, an empty result or a parsing error
	 * is a FAILURE; with handleNotFound it goes through the not-found strategy, otherwise the
	 * failure itself is returned.
	 */
	protected OperationStatus parseContent(ExecutionContext ctx, String content, boolean handleNotFound) {
		OperationStatus failure;
		if (content == null) {
			failure = new OperationStatus(OperationStatusType.FAILURE);
			failure.setDebugMsg("No content to parse");
		} else {
			Object target = toVariableNames.function(ctx);
			SimpleTableDescription table = target instanceof SimpleTableDescription ? (SimpleTableDescription) target : null;
			String targetName = table != null ? table.getName() : (String) target;
			Object result;
			try {
				result = parse(ctx, content, table);
			} catch (CategorizedException e) {
				log.debugex("Parsing into " + targetName + " failed", e);
				failure = new OperationStatus(OperationStatusType.FAILURE, e);
				failure.setDebugMsg(e.getMessage());
				return handleNotFound ? handleNotFoundStrategy(ctx, failure) : failure;
			}
			if (!isEmpty(result)) {
				ctx.setAttribute(targetName, (Serializable) toTarget(result, table));
				return new OperationStatus(OperationStatusType.SUCCESS);
			}
			failure = new OperationStatus(OperationStatusType.FAILURE);
			failure.setDebugMsg("Nothing was found for " + targetName);
		}
		return handleNotFound ? handleNotFoundStrategy(ctx, failure) : failure;
	}

	private Object parse(ExecutionContext ctx, String content, SimpleTableDescription table) {
		// Without a strategy the text itself is the result.
		if (parsingStrategy == null) {
			return content;
		}
		String varName = parsingStrategy.getVarNameToWorkOn();
		String tableName = parsingStrategy.getTableNameToWorkOn();
		ctx.setAttribute(varName, content);
		ctx.setAttribute(tableName, table);
		try {
			return parsingStrategy.function(ctx);
		} finally {
			ctx.deleteAttribute(varName);
			ctx.deleteAttribute(tableName);
		}
	}

	/**
	 * A single value stored into a table becomes one row holding it in the first column.
	 */
	private Object toTarget(Object result, SimpleTableDescription table) {
		if (table == null || result instanceof Collection || table.getFields() == null || table.getFields().length == 0) {
			return result;
		}
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put(table.getFields()[0], result);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row);
		return rows;
	}

	private static boolean isEmpty(Object result) {
		return result == null || (result instanceof String && ((String) result).isEmpty())
				|| (result instanceof Collection && ((Collection<?>) result).isEmpty());
	}

	/**
	 * Lets the not-found strategy decide the outcome of a failure: it finds the failure and its
	 * reason under the names it reads them from.
	 */
	protected OperationStatus handleNotFoundStrategy(ExecutionContext ctx, OperationStatus status) {
		if (notFoundStrategy == null) {
			return status;
		}
		String statusVar = notFoundStrategy.getOriginalStatusVarName();
		ctx.setAttribute(statusVar, status);
		ctx.setAttribute(notFoundStrategy.notFoundReasonVarName(), status.getDebugMsg());
		try {
			return notFoundStrategy.function(ctx);
		} finally {
			ctx.deleteAttribute(statusVar);
			ctx.deleteAttribute(notFoundStrategy.notFoundReasonVarName());
		}
	}

	public NotFoundClosure getNotFoundStrategy() {
		return notFoundStrategy;
	}

	public void setNotFoundStrategy(NotFoundClosure notFoundStrategy) {
		this.notFoundStrategy = notFoundStrategy;
	}

	public MatchUsingStrategyClosure<?> getParsingStrategy() {
		return parsingStrategy;
	}

	public void setParsingStrategy(MatchUsingStrategyClosure<?> parsingStrategy) {
		this.parsingStrategy = parsingStrategy;
	}

	public Closure<?> getToVariableNames() {
		return toVariableNames;
	}

	public void setToVariableNames(Closure<?> toVariableNames) {
		this.toVariableNames = toVariableNames;
	}
}
