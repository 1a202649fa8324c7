/*
 * Pairs an id with a list of metric values; the annotated constructor lets Jackson build it from
 * the JSON keys id and scores, and the getters write those same keys back.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricValues {

	private String fId;
	private List<MetricValue> fMetricValues;
	
	public MetricValues(
			@JsonProperty("id") final String id,
			@JsonProperty("scores") final List<MetricValue> metricValues) {
		fId = id;
		fMetricValues = metricValues;
	}
	
	@JsonProperty("id")
	public String getId() {
		return fId;
	}
	
	@JsonProperty("scores")
	public List<MetricValue> getMetricValues() {
		return fMetricValues;
	}
	
}
