/*
 * Reads registry values through the context's command manager and stores them in a context
 * attribute. The first segment of the path becomes the base key and the rest becomes the subpath.
 * A null result or an empty result table is handed to the not-found strategy. The target is either
 * a constant attribute name, which accepts only a single string value, or a table description
 * whose fields receive the values as rows.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.CommandResultTable;
import com.draritra.sw.dto.ObjectReference;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.CommandFailureException;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindRegistryToVariableClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;

	private static final String CLOSURE_NAME = "FIND_REGISTRY";

	protected Closure<String> keyBaseDir;
	protected String[] keys;
	protected Closure<?> toVariableNames;
	/**
	 * Default not-found handling for the no-argument constructor; the four-argument constructor
	 * replaces it with the value given.
	 */
	protected NotFoundClosure notFoundStrategy = new NopClosure();

	private static DiscoLog fLogger = DiscoLog.getLogger(FindRegistryToVariableClosure.class);

	public FindRegistryToVariableClosure() {
		super(CLOSURE_NAME);
	}

	public FindRegistryToVariableClosure(Closure<String> keyBaseDir, String[] keys, Closure<?> toVariableNames, NotFoundClosure notFoundStrategy) {
		super(CLOSURE_NAME);
		this.keyBaseDir = keyBaseDir;
		this.keys = keys;
		this.toVariableNames = toVariableNames;
		this.notFoundStrategy = notFoundStrategy;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {

		String keyBaseDirStr = keyBaseDir.function(ctx);
		// The path needs a backslash after at least one character: "ROOT\a\b" splits into base key
		// "ROOT" and path "a\b", while "\a" and "ROOT" are rejected.
		if (keyBaseDirStr.indexOf("\\") <= 0) {
			throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS, find registry to variable. Invalid Registry Key Path: " + keyBaseDirStr);
		}
		String baseKey = keyBaseDirStr.substring(0, keyBaseDirStr.indexOf("\\"));
		String path = keyBaseDirStr.substring(keyBaseDirStr.indexOf("\\") + 1);

		Serializable result = null;
		try {
			result = ctx.getCommandManager().getRegistryValues(baseKey, path, keys, null, ctx);
		} catch (CategorizedException e) {
			fLogger.debug("Failed to get registry value. " + e);
		}
		if (result == null) {
			return notFoundStrategy.function(ctx);
		}
		// A constant target names a plain attribute and accepts only a string result; a table
		// result here throws.
		if (toVariableNames instanceof ConstantClosure) {
			String attrName = (String) toVariableNames.function(ctx);

			if (result instanceof String) {
				ctx.setAttribute(attrName, result);
				return new OperationStatus(OperationStatusType.SUCCESS);
			} else {
				throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS, find registry to variable., target attribute should be a table");
			}
		}

		SimpleTableDescription tableToWorkOn = (SimpleTableDescription) toVariableNames.function(ctx);
		String attrName = tableToWorkOn.getName();
		// order of fields determines the order of attributes
		String[] fields = tableToWorkOn.getFields();
		// Keys of exactly {"*"} switch to enumeration mode, in which each field is looked up by
		// its own name instead of by position. In that mode the key/field count check is skipped.
		boolean enumerationMode = Arrays.equals(keys, new String[] { "*" });
		if (keys.length != fields.length && !enumerationMode) {
			throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS, find registry to variable. the number of requested keys does not match the number of fields in the target table");
		}

		List<Map<String, Serializable>> table = new ArrayList<Map<String, Serializable>>();
		// A single string result becomes a one-row table under the first field; more than one key
		// is rejected.
		if (result instanceof String) {
			if (keys.length > 1) {
				throw new CommandFailureException("INVALID_COMMAND_ARGUMENTS, find registry to variable. the number of requested keys does not match the number of fields in the target table");
			}
			Map<String, Serializable> row = new HashMap<String, Serializable>();
			row.put(fields[0], result);
			table.add(row);
			ctx.setAttribute(attrName, (Serializable) table);
			return new OperationStatus(OperationStatusType.SUCCESS);
		}

		CommandResultTable resultTable = (CommandResultTable) result;
		if (resultTable.getRows().size() == 0) {
			return notFoundStrategy.function(ctx);
		}
		for (ObjectReference row : resultTable) {
			Map<String, Serializable> tableRow = new HashMap<String, Serializable>();
			// Outside enumeration mode, fields and keys pair by index: keys {"a","b"} with fields
			// {"x","y"} give the row x = value of a, y = value of b.
			for (int i = 0; i < fields.length; i++) {
				if (!enumerationMode) {
					tableRow.put(fields[i], row.getFieldValue(keys[i]));
				} else {
					tableRow.put(fields[i], row.getFieldValue(fields[i]));
				}
			}
			table.add(tableRow);
		}

		ctx.setAttribute(attrName, (Serializable) table);
		return new OperationStatus(OperationStatusType.SUCCESS);
	}

	public Closure<String> getKeyBaseDir() {
		return keyBaseDir;
	}

	public void setKeyBaseDir(Closure<String> keyBaseDir) {
		this.keyBaseDir = keyBaseDir;
	}

	public String[] getKeys() {
		return keys;
	}

	public void setKeys(String[] keys) {
		this.keys = keys;
	}

	public Closure<?> getToVariableNames() {
		return toVariableNames;
	}

	public void setToVariableNames(Closure<?> toVariableNames) {
		this.toVariableNames = toVariableNames;
	}

	public NotFoundClosure getNotFoundStrategy() {
		return notFoundStrategy;
	}

	public void setNotFoundStrategy(NotFoundClosure notFoundStrategy) {
		this.notFoundStrategy = notFoundStrategy;
	}

}
