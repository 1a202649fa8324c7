/*
 * Lists the aggregations a data read can ask for, and each constant returns its own name string
 * from getName.
 */
package com.draritra.sa.metric.common.model.read;

/**
 * Aggregate function for requesting data
 *
 */
public enum AggregateFunction {
	RAW("RAW"),
	AVERAGE("AVERAGE"),
	MIN("MIN"),
	MAX("MAX"),
    LAST("LAST");
	
	private String fName;
	private AggregateFunction(String name) {
		this.fName = name;
	}
	
	public String getName() {
		return fName;
	}
	
}
