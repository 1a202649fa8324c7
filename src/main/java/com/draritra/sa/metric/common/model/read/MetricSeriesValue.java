/*
 * Holds one named series and its data points, mapped to the JSON keys "type" and "data". The
 * series name is kept as a plain string rather than a MetricSeries constant, so any name can be
 * stored. equals and hashCode use both fields, so MetricResponse and CiReadResponse compare by
 * content.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricSeriesValue implements Serializable {

	private static final long serialVersionUID = 1L;
	
    private List<MetricValue> fValues;
    
    private String fSeries;
    
    /**
     * The JSON key "type" fills the series name, not a metric type id. This key is used
     * differently in MetricResponse, where "type" holds the metric type.
     */
    public MetricSeriesValue(@JsonProperty("type") String series,
                             @JsonProperty("data") List<MetricValue> metricValues) {

        fSeries = series;
        fValues = metricValues;
    }

    @JsonProperty("data")
    public List<MetricValue> getValues() {
        return fValues;
    }
    
    @JsonProperty("type")
    public String getSeries() {
        return fSeries;
    }

	/**
	 * Null fields add 0, and the hash of the values depends on their order.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fSeries == null) ? 0 : fSeries.hashCode());
		result = prime * result + ((fValues == null) ? 0 : fValues.hashCode());
		return result;
	}

	/**
	 * Two series are equal only when their names match exactly, including case, and their values
	 * match position by position.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MetricSeriesValue other = (MetricSeriesValue) obj;
		if (fSeries == null) {
			if (other.fSeries != null)
				return false;
		} else if (!fSeries.equals(other.fSeries))
			return false;
		if (fValues == null) {
			if (other.fValues != null)
				return false;
		} else if (!fValues.equals(other.fValues))
			return false;
		return true;
	}

}
