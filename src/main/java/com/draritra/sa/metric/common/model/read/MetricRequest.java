/*
 * Asks for one metric type by id together with the series wanted for it, such as RAW or ANOMALY,
 * and Jackson maps these from the keys "type" and "series". Both fields are fixed at construction,
 * and equals and hashCode use both, which lets CiReadRequest compare its metric lists element by
 * element.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class MetricRequest {

    private String fTypeSysId;
    
    private List<MetricSeries> fSeries;
    
    /**
     * The series list is stored as given, so a null or empty list passes through unchanged.
     */
    @JsonCreator
    public MetricRequest (@JsonProperty("type") String typeSysid,
    		             @JsonProperty("series") List<MetricSeries> series) {

        fTypeSysId = typeSysid;
        fSeries = series;
    }


    
    @JsonProperty("type")
    public String getTypeSysId() {
    	return fTypeSysId;
    }
    
    @JsonProperty("series") 
    public List<MetricSeries> getSeries() {
        return fSeries;
    }


	/**
	 * Null fields add 0, and the list hash depends on the order of the series.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fSeries == null) ? 0 : fSeries.hashCode());
		result = prime * result + ((fTypeSysId == null) ? 0 : fTypeSysId.hashCode());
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
		MetricRequest other = (MetricRequest) obj;
		// Two requests with the same series in a different order are not equal, because
		// List.equals compares by position.
		if (fSeries == null) {
			if (other.fSeries != null)
				return false;
		} else if (!fSeries.equals(other.fSeries))
			return false;
		if (fTypeSysId == null) {
			if (other.fTypeSysId != null)
				return false;
		} else if (!fTypeSysId.equals(other.fTypeSysId))
			return false;
		return true;
	}
}
