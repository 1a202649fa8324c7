/*
 * Identifies a series by resource id and metric type id as one serializable value, mapped to JSON
 * as "resourceId" and "metricType" through the annotated constructor and getters. equals and
 * hashCode compare both fields with null-aware checks, so keys suit hash-based maps and sets.
 */
package com.draritra.sa.metric.common.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ResourceMetricKey implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String fResourceId;
	private String fMetricTypeId;
	
	public final static String RESOURCE_ID = "resourceId";
	public final static String METRIC = "metricType";

	public ResourceMetricKey(@JsonProperty(RESOURCE_ID) String resourceId, 
							 @JsonProperty(METRIC) String metricTypeId) {
		this.fResourceId = resourceId;
		this.fMetricTypeId = metricTypeId;
	}

	@JsonProperty(RESOURCE_ID)
	public String getResourceId() {
		return fResourceId;
	}

	public void setResourceId(String resourceId) {
		this.fResourceId = resourceId;
	}

	@JsonProperty(METRIC)
	public String getMetricTypeId() {
		return fMetricTypeId;
	}

	public void setMetricTypeId(String metricTypeId) {
		this.fMetricTypeId = metricTypeId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// isAssignableFrom lets a subclass instance compare equal to a plain key with the same
		// fields.
		if (!ResourceMetricKey.class.isAssignableFrom(obj.getClass())) {
			return false;
		}
		final ResourceMetricKey other = (ResourceMetricKey) obj;
		if ((this.fResourceId == null) ? (other.fResourceId != null) : !this.fResourceId.equals(other.fResourceId)) {
			return false;
		}
		if ((this.fMetricTypeId == null) ? (other.fMetricTypeId != null) : !this.fMetricTypeId.equals(other.fMetricTypeId)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Starting at 3, each field adds its hash to 53 times the running value, with null
		// counting as 0; two null fields give 8427.
		int hash = 3;
		hash = 53 * hash + (this.fResourceId != null ? this.fResourceId.hashCode() : 0);
		hash = 53 * hash + (this.fMetricTypeId != null ? this.fMetricTypeId.hashCode() : 0);
		return hash;
	}
}
