package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

/**
 * A table named by the closure name, with its columns (or, as an SNMP source, its OIDs). It
 * evaluates to itself, as the SimpleTableDescription the table operations work on.
 */
public class TableClosure extends Closure<SimpleTableDescription> implements SimpleTableDescription {

	private static final long serialVersionUID = 1L;

	/** The table name, a field of its own so that it can be set by name like the fields. */
	private String name;
	private String[] fields;

	public TableClosure() {
		super("TABLE");
	}

	public TableClosure(String name, String[] fields) {
		this();
		this.name = name;
		this.fields = fields;
	}

	@Override
	public SimpleTableDescription function(ExecutionContext ctx) {
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String[] getFields() {
		return fields;
	}

	public void setFields(String[] fields) {
		this.fields = fields;
	}
}
