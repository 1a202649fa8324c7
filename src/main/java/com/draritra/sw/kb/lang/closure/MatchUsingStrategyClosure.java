/*
 * Shared base for the match-using strategies, which passes a name to its parent and defines a
 * single-space default delimiter.
 */
package com.draritra.sw.kb.lang.closure;

public abstract class MatchUsingStrategyClosure<T>  extends ExecutionContextAttributeAware<T>{

	private static final long serialVersionUID = 1L;
	protected static final String SPACE_DELIMITER = " ";

	protected MatchUsingStrategyClosure(String name){
		super(name);
	}

}
