/*
 * Serializable reply that carries an execution state and a free-text message, labelled by
 * SERIALIZED_OBJECT. The message can be set outright or built up step by step through
 * appendExecutionMessage.
 */
package com.draritra.sa.metric.common.model;

import java.io.Serializable;

public class MetricMidMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_OBJECT = "MetricMidMessage";

    private MetricExecutionState fExecutionState;
    private String fExecutionMessage;

    public MetricExecutionState getExecutionState() {
        return this.fExecutionState;
    }

    public void setExecutionState(MetricExecutionState executionState) {
        this.fExecutionState = executionState;
    }

    public String getExecutionMessage() {
        return this.fExecutionMessage;
    }

    public void setExecutionMessage(String executionMessage) {
        this.fExecutionMessage = executionMessage;
    }

    /**
     * Joins the old and new text with one space: "Purged" plus "ok" gives "Purged ok". If no
     * message was set before, the result starts with "null ", so set a message first.
     */
    public void appendExecutionMessage(String executionMessage) {
        this.fExecutionMessage = String.format("%s %s", this.fExecutionMessage, executionMessage);
    }
}
