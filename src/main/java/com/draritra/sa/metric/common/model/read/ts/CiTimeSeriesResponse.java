/*
 * Carries a CI id and its per-metric time-series responses as a Java-serializable bean with
 * getters and setters.
 */
package com.draritra.sa.metric.common.model.read.ts;

import java.io.Serializable;
import java.util.List;

public class CiTimeSeriesResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fCiSysId;
	private List<MetricTimeSeriesResponse> fMetricResponses;

	/**
	 * Leaves both fields null until the setters are called.
	 */
	public CiTimeSeriesResponse() {
		
	}
	
	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show through
	 * getMetricResponses.
	 */
	public CiTimeSeriesResponse(final String ciSysId, final List<MetricTimeSeriesResponse> metricResponses) {
		fCiSysId = ciSysId;
		fMetricResponses = metricResponses;
	}

	public String getCiSysId() {
		return fCiSysId;
	}

	public void setCiSysId(final String ciSysId) {
		fCiSysId = ciSysId;
	}
	
	public List<MetricTimeSeriesResponse> getMetricResponses() {
		return fMetricResponses;
	}

	public void setMetricResponses(final List<MetricTimeSeriesResponse> metricResponses) {
		fMetricResponses = metricResponses;
	}
}
