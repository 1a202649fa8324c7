/*
 * Empty marker interface; BestUrlMatchClosure declares that it implements it.
 */
package com.draritra.sw.kb.lang.closure;

public interface AggregationFunction {
	
}
