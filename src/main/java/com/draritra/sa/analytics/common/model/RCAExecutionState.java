package com.draritra.sa.analytics.common.model;

public enum RCAExecutionState {
	
	/**
	 * Undefined state
	 */
	UNDEFINED("Undefined state"),
	
    /**
     * Failed to validate input for the statistical model
     */
	INVALID_INPUT("Failed to validate input for the statistical model"),
	
    /**
     * Failed to run the statistical model
     */
	FAILED("Failed to run the statistical model"),
	
	/**
     * Successfully ran the statistical model
     */
	SUCCEED("Successfully ran the statistical model");
	
	private String fValue;
	private RCAExecutionState(String value) {
		fValue = value;
	}
	
	/**
	 * Returns the description, not the constant name, so valueOf cannot parse toString output; use
	 * name() instead.
	 */
	@Override
	public String toString() {
		return fValue;
	}
}
