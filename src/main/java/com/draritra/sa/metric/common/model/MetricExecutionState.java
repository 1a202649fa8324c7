/*
 * Outcome states that report how a statistical model run or a cache purge went, each carrying a
 * readable description.
 */
package com.draritra.sa.metric.common.model;

public enum MetricExecutionState {
    UNDEFINED("Undefined state"),
    INVALID_INPUT("Failed to validate input for the statistical model"),
    FAILED("Failed to run the statistical model or purge cache"),
    SUCCEED("Successfully ran the statistical model or purge cache"),
    ;

    private String fValue = null;

    private MetricExecutionState(String value) {
        this.fValue = value;
    }

    /**
     * Returns the description and not the constant name, so string concatenation prints text such
     * as "Failed to run the statistical model or purge cache"; use name() to get FAILED.
     */
    @Override
    public String toString(){
        return this.fValue;
    }
}
