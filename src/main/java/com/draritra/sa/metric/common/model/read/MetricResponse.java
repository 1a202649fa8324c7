/*
 * Holds the results for one metric type as a list of MetricSeriesValue entries, one per series,
 * mapped to the JSON keys "type" and "series". Both fields are fixed at construction. Value
 * equality cascades down to MetricSeriesValue, so whole CiReadResponse objects can be compared.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
    private String fMetricTypeId;
    
    private List<MetricSeriesValue> fValues;
    
    
    /**
     * The JSON key "series" fills fValues, which matches the key MetricRequest uses for the
     * requested series.
     */
    public MetricResponse(@JsonProperty("type") String typeId, 
                          @JsonProperty("series") List<MetricSeriesValue> values) {

        fMetricTypeId = typeId;
        fValues = values;
    }
    
    @JsonProperty("type")
    public String getTypeId() {
        return fMetricTypeId;
    }
    
    @JsonProperty("series")
    public List<MetricSeriesValue> getValues() {
        return fValues;
    }


	/**
	 * A null type id or list adds 0 instead of throwing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fMetricTypeId == null) ? 0 : fMetricTypeId.hashCode());
		result = prime * result + ((fValues == null) ? 0 : fValues.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MetricResponse other = (MetricResponse) obj;
		if (fMetricTypeId == null) {
			if (other.fMetricTypeId != null)
				return false;
		} else if (!fMetricTypeId.equals(other.fMetricTypeId))
			return false;
		// The lists are compared in order, so the same series in a different order are not equal.
		if (fValues == null) {
			if (other.fValues != null)
				return false;
		} else if (!fValues.equals(other.fValues))
			return false;
		return true;
	}
}
