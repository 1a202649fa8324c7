package com.draritra.sa.metric.common.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Object wrapper for a CI sys id, a resource id and a metric identifier
 */
public class SeriesKey implements Serializable {
	private static final long serialVersionUID = 1L;

	private String fCiSysId;
	private String fMetricTypeId;
	private String fResourceId;

	public final static String CI = "ci";
	public final static String METRIC = "metricType";
	/**
	 * These are also the JSON property names. Renaming them changes the serialized form.
	 */
	public final static String RESOURCE_ID = "resourceId";

	/**
	 * Constructor expects a CI and a metric sys id; a blank resource id
	 * leaves the resource id null
	 *
	 * @param ciSysId
	 *            ci for which to retrieve the metric data
	 * @param resourceId
	 *            resource for which to retrieve the metric data
	 * @param metricTypeId
	 *            metric type of the data to retrieve
	 */
	public SeriesKey(
			@JsonProperty(SeriesKey.CI) String ciSysId,
					@JsonProperty(SeriesKey.RESOURCE_ID) String resourceId,
					@JsonProperty(SeriesKey.METRIC) String metricTypeId) {
		this.fCiSysId = ciSysId;
		this.fMetricTypeId = metricTypeId;
		// A blank resource id is stored as null. Keys built with null, "" or "  " are therefore
		// equal and share a hash.
		if (notNil(resourceId)) {
			this.fResourceId = resourceId;
		}
	}


	/**
	 * CI 'sys_id'
	 * 
	 * @return a CI sys id
	 */
	@JsonProperty(CI)
	public String getCiSysId() {
		return fCiSysId;
	}

	/**
	 * Only the resource id is normalized. A blank CI sys_id or metric type id is stored as given.
	 */
	public void setCiSysId(String ciSysId) {
		fCiSysId = ciSysId;
	}

	/**
	 * Metric type 'sys_id'
	 * 
	 * @return a metric type sys id
	 */
	@JsonProperty(METRIC)
	public String getMetricTypeId() {
		return fMetricTypeId;
	}

	public void setMetricTypeId(String metricTypeId) {
		fMetricTypeId = metricTypeId;
	}


	/**
	 * Resource ID value
	 * @return resource id unique identifier
	 */
	@JsonProperty(RESOURCE_ID)
	public String getResourceId() { return fResourceId; }

	/**
	 * Unlike the constructor, this always overwrites the field, so a blank value clears an
	 * existing resource id to null.
	 */
	public void setResourceId(String resourceId) {
		if (notNil(resourceId)) {
			this.fResourceId = resourceId;
		} else {
			this.fResourceId = null;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Accepts subclasses, and the comparison uses only the three fields.
		if (!SeriesKey.class.isAssignableFrom(obj.getClass())) {
			return false;
		}
		final SeriesKey other = (SeriesKey) obj;
		if ((this.fCiSysId == null) ? (other.fCiSysId != null)
				: !this.fCiSysId.equals(other.fCiSysId)) {
			return false;
		}
		if ((this.fMetricTypeId == null) ? (other.fMetricTypeId != null)
				: !this.fMetricTypeId.equals(other.fMetricTypeId)) {
			return false;
		}
		if ((this.fResourceId == null) ? (other.fResourceId != null)
				: !this.fResourceId.equals(other.fResourceId)) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the same three fields as equals. Setters change the hash, so do not mutate a key held
	 * in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		int hash = 3;
		hash = 53 * hash + (this.fCiSysId != null ? this.fCiSysId.hashCode() : 0);
		hash = 53 * hash + (this.fMetricTypeId != null ? this.fMetricTypeId.hashCode() : 0);
		hash = 53 * hash + (this.fResourceId != null ? this.fResourceId.hashCode() : 0);
		return hash;
	}

	@Override
	public String toString() {
		// A null resource id is printed as "null".
		return String.format("CI %s Resource %s Metric %s",
			fCiSysId, fResourceId, fMetricTypeId);
	}

	private boolean notNil(String resourceId) {
		// Treats whitespace-only text as nil, because "  " trims to length 0.
		return (resourceId != null) && (resourceId.length() != 0) && (resourceId.trim().length() != 0);
	}
}
