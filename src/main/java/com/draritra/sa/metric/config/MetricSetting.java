/*
 * A JSON bean for a metric type's default setting, with keys value, type, min and max. Jackson can
 * fill it through the no-argument constructor and setters. Equality covers all four strings, any
 * of which may be null.
 */
package com.draritra.sa.metric.config;

import java.io.Serializable;
import java.util.Objects;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Default setting of a metric type: its value, the data type of the value (a
 * MetricConfigDataType name) and the allowed minimum and maximum, all kept as strings.
 */
public class MetricSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fValue;
	private String fType;
	private String fMinValue;
	private String fMaxValue;

	public MetricSetting() {
	}

	public MetricSetting(String value, String type, String minValue, String maxValue) {
		fValue = value;
		fType = type;
		fMinValue = minValue;
		fMaxValue = maxValue;
	}

	@JsonProperty("value")
	public String getValue() {
		return fValue;
	}

	/**
	 * Getter and setter carry the same key, so a JSON field maps to one property both when writing
	 * and when reading; {"min":"0"} sets fMinValue.
	 */
	@JsonProperty("value")
	public void setValue(String value) {
		fValue = value;
	}

	@JsonProperty("type")
	public String getType() {
		return fType;
	}

	@JsonProperty("type")
	public void setType(String type) {
		fType = type;
	}

	@JsonProperty("min")
	public String getMinValue() {
		return fMinValue;
	}

	@JsonProperty("min")
	public void setMinValue(String minValue) {
		fMinValue = minValue;
	}

	@JsonProperty("max")
	public String getMaxValue() {
		return fMaxValue;
	}

	@JsonProperty("max")
	public void setMaxValue(String maxValue) {
		fMaxValue = maxValue;
	}

	@Override
	public int hashCode() {
		// Objects.hash and Objects.equals accept null fields, and both cover the same four fields,
		// so equal settings hash alike.
		return Objects.hash(fValue, fType, fMinValue, fMaxValue);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MetricSetting other = (MetricSetting) obj;
		return Objects.equals(fValue, other.fValue) && Objects.equals(fType, other.fType)
				&& Objects.equals(fMinValue, other.fMinValue) && Objects.equals(fMaxValue, other.fMaxValue);
	}
}
