/*
 * Holds a metric type's id, name and score, all fixed at construction with no setters; Jackson
 * writes them under the JSON keys id, label and score.
 */
package com.draritra.sa.metric.common.model.read;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricType {

	private String fMetricTypeId;
	private String fMetricTypeName;
	private double fMetricTypeScore;

	public MetricType(final String typeSysid, final String typeName, final double typeScore) {
		fMetricTypeId = typeSysid;
		fMetricTypeName = typeName;
		fMetricTypeScore = typeScore;
	}

	/**
	 * The JSON key is id, and this getter reads the same field the constructor filled from
	 * typeSysid.
	 */
	@JsonProperty("id")
	public String getMetricTypeSysid() {
		return fMetricTypeId;
	}
	
	@JsonProperty("label")
	public String getMetricTypeName() {
		return fMetricTypeName;
	}
	
	@JsonProperty("score")
	public double getMetricTypeScore() {
		return fMetricTypeScore;
	}
}
