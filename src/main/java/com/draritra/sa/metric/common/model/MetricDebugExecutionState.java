/*
 * Lists the outcome states of a metric debug run, each carrying a readable message.
 */
package com.draritra.sa.metric.common.model;

/**
 * The result of the metricDebugProbe.
 */
public enum MetricDebugExecutionState {

	UNDEFINED( "Undefined" ), 
	INVALID_INPUT( "Invalid input" ), 
	FAILED( "Failed to run the MetricDebugProbe" ), 
	SUCCEED( "Successfully ran the MetricDebugProbe" );

	private String fValue;

	private MetricDebugExecutionState( String value ) {
		this.fValue = value;
	}

	/**
	 * Returns that message rather than the constant name.
	 */
	@Override
	public String toString() {
		return fValue;
	}
}
