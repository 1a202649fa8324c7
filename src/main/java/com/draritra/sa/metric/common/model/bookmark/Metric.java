/*
 * Pairs a configuration item with the metric base drawn for it inside a chart, under the JSON keys
 * ci and metric. NON_NULL inclusion leaves out either key when its value is null.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Metric {

    private CI fCi;
    private MetricBase fMetric;

    /**
     * The parameter is named CI like the class; in the body that name refers to the argument, not
     * to the type.
     */
    @JsonCreator
    public Metric(@JsonProperty("ci") CI CI, @JsonProperty("metric") MetricBase metric) {
        super();
        this.fCi = CI;
        this.fMetric = metric;
    }

    public Metric() {

    }

    @JsonProperty("ci")
    public CI getCi() {
        return fCi;
    }

    @JsonProperty("ci")
    public void setCi(CI CI) {
        this.fCi = CI;
    }

    @JsonProperty("metric")
    public MetricBase getMetric() {
        return fMetric;
    }

    @JsonProperty("metric")
    public void setMetric(MetricBase metric) {
        this.fMetric = metric;
    }

}
