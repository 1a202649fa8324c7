/*
 * Names one metric by an id and a label, both plain strings under the JSON keys id and label.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MetricBase {

    private String fId;
    private String fLabel;

    /**
     * Sets both fields at once; a null argument leaves that field null.
     */
    public MetricBase(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        this.fId = id;
        this.fLabel = label;
    }

    public MetricBase() {

    }

    @JsonProperty("id")
    public String getId() {
        return fId;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.fId = id;
    }

    @JsonProperty("label")
    public String getLabel() {
        return fLabel;
    }

    @JsonProperty("label")
    public void setLabel(String label) {
        this.fLabel = label;
    }

}
