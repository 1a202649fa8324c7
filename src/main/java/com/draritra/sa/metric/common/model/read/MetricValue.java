/*
 * A time and value pair that Jackson builds through the annotated constructor, since the class has
 * neither setters nor a no-argument constructor; it compares by both fields.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One point of a metric series: a time in milliseconds and its value, named time and value in
 * JSON.
 */
public class MetricValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private long fTime;
	private double fValue;

	public MetricValue(@JsonProperty("time") long time, @JsonProperty("value") double value) {
		fTime = time;
		fValue = value;
	}

	@JsonProperty("time")
	public long getTime() {
		return fTime;
	}

	@JsonProperty("value")
	public double getValue() {
		return fValue;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each field is folded in with the factor 31, so equal points give equal hashes.
		result = prime * result + Long.hashCode(fTime);
		result = prime * result + Double.hashCode(fValue);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MetricValue other = (MetricValue) obj;
		// Double.compare, which matches Double.hashCode, makes NaN equal to NaN and tells 0.0 from
		// -0.0, unlike ==.
		return fTime == other.fTime && Double.compare(fValue, other.fValue) == 0;
	}
}
