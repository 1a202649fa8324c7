/*
 * Holds a CI id and its list of metric values under the JSON keys "id" and "metrics", and more
 * values can be added one at a time after construction.
 */
package com.draritra.sa.metric.common.model.read;

import com.google.common.collect.Lists;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CiMetricsValues {
    private String fId;

    /**
     * The constructor always replaces this initial list with the one it is passed, which can be
     * null.
     */
    private List<MetricValues> fMetricsData = Lists.newArrayList();

    public CiMetricsValues(@JsonProperty("id") String ciSysId,
                               @JsonProperty("metrics") List<MetricValues> metricsData) {
        fId = ciSysId;
        fMetricsData = metricsData;
    }
    
    @JsonProperty("id")
    public String getId() {
        return fId;
    }
    
    @JsonProperty("metrics")
    public List<MetricValues> getMetricsData() {
        return fMetricsData;
    }

    /**
     * Adds to whatever list the constructor stored. That list is shared with the caller, and a
     * null list makes this throw NullPointerException.
     */
    public void appendMetricData(MetricValues values) {
        fMetricsData.add(values);
    }
    
}
