/*
 * Wraps a list of per-CI metric values under the JSON key cis, which Jackson fills through the
 * annotated constructor.
 */
package com.draritra.sa.metric.common.model.read;

import com.google.common.collect.Lists;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricsAnomalyReadResponse {

	private List<CiMetricsValues> fCisMetricsData = Lists.newArrayList();
	
	public MetricsAnomalyReadResponse(
			@JsonProperty("cis") final List<CiMetricsValues> cisMetricsData) {
		fCisMetricsData = cisMetricsData;
	}
	
	@JsonProperty("cis")
	public List<CiMetricsValues> getCisMetricsData() {
		return fCisMetricsData;
	}
	
	/**
	 * Adds to whatever list the constructor received, so that list must be non-null and modifiable
	 * for this to succeed.
	 */
	public void appendCisMetricsData(final CiMetricsValues data) {
		fCisMetricsData.add(data);
	}
	
}
