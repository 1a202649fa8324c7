package com.draritra.sa.metric.common.model;

import java.io.Serializable;

/**
 * Simple class object to store the results and status of the metricDebugProbe.
 */
public class MetricDebugMidMessage implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final String SERIALIZED_OBJECT = "MetricDebugMidMessage"; 

	/** The State of the execution */
	private MetricDebugExecutionState fExecutionState;
	/** The messages from the execution. */
	private String fExecutionMessage;

	/**
	 * Starts as UNDEFINED with an empty message, so the first append adds no leading text.
	 */
	public MetricDebugMidMessage() {
		fExecutionState = MetricDebugExecutionState.UNDEFINED;
		fExecutionMessage = "";
	}

	/**
	 * Gets the execution state.
	 * 
	 * @return the current execution state.
	 */
	public MetricDebugExecutionState getExecutionState() {
		return fExecutionState;
	}

	/**
	 * Sets the given execution state to the current execution state.
	 * 
	 * @param executionState
	 *            the execution state to set.
	 */
	public void setExecutionState( MetricDebugExecutionState executionState ) {
		this.fExecutionState = executionState;
	}

	/**
	 * Gets the current execution message.
	 * 
	 * @return the execution message
	 */
	public String getExecutionMessage() {
		return fExecutionMessage;
	}

	/**
	 * Sets the execution message to the given value.
	 * 
	 * @param executionMessage
	 *            the execution message to set to.
	 */
	public void setExecutionMessage( String executionMessage ) {
		this.fExecutionMessage = executionMessage;
	}

	/**
	 * Append the given execution message to the current message.
	 * 
	 * @param executionMessage
	 *            the execution message to set.
	 */
	public void appendExecutionMessage( String executionMessage ) {
		// Concatenates with no separator, so "a" then "b" gives "ab". A null argument, or a
		// message set to null, is written as "null".
		fExecutionMessage = String.format( "%s%s", fExecutionMessage, executionMessage );
	}
}
