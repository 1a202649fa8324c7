/*
 * Holds the ordered list of SetFieldClosure entries that TransformTableClosure applies to each
 * row. Its own function returns null, so it acts only as a container of closures.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.util.Arrays;
import java.util.List;

public class TransformTableOperationClosure extends ListBasedClosure<String, SetFieldClosure> {

	private static final long serialVersionUID = 1L;

	public TransformTableOperationClosure() {
		super("TRANSFORM_TABLE_OPERATION_CLOSURE");
	}

	public TransformTableOperationClosure(List<SetFieldClosure> closures) {
		this();
		setClosures(closures);
	}
	
	/**
	 * Arrays.asList wraps the varargs array as a fixed-size list backed by that array.
	 */
	public TransformTableOperationClosure(SetFieldClosure... closures) {
		this(Arrays.asList(closures));
	}

	@Override
	public String function(ExecutionContext ctx) {
		return null;
	}

}
