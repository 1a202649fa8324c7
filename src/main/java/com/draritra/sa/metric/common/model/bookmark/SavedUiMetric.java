/*
 * Names one metric in a saved UI chart by two strings, ci and metric, under the same JSON keys;
 * either stays null when absent.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SavedUiMetric {

    private String fCi;
    private String fMetric;

    @JsonProperty("ci")
    public String getCi() {
        return fCi;
    }
    @JsonProperty("ci")
    public void setCi(String ci) {
        this.fCi = ci;
    }
    @JsonProperty("metric")
    public String getMetric() {
        return fMetric;
    }
    @JsonProperty("metric")
    public void setMetric(String metric) {
        this.fMetric = metric;
    }
}
