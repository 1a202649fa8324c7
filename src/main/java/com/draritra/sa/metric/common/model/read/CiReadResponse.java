/*
 * Carries the per-metric results for one CI, read from and written to JSON as "ci" and "metrics".
 * The no-argument constructor leaves both fields null, and only the CI id has a setter.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CiReadResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
    private String fCiSysId;
    
    private List<MetricResponse> fMetricResponse;
    
    /**
     * Jackson uses these annotated parameters to rebuild a response, and the list is kept as
     * given.
     */
    public CiReadResponse(@JsonProperty("ci")  String ciSysId, 
                      @JsonProperty("metrics") List<MetricResponse> metricResponse) {
        
        fCiSysId = ciSysId;
        fMetricResponse = metricResponse;
        
    }

    /**
     * Leaves both fields null, which equals and hashCode accept.
     */
    public CiReadResponse() {
    	//NOP
    }
    
    @JsonProperty("metrics")
    public List<MetricResponse> getMetricResponse() {
        return fMetricResponse;
    }
    
    @JsonProperty("ci")
    public String getCiSysId() {
        return fCiSysId;
    }
    
    public void setCiSysId(String sysId) {
        fCiSysId = sysId;
    }

	/**
	 * A null field adds 0, so two empty responses hash the same.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fMetricResponse == null) ? 0 : fMetricResponse.hashCode());
		result = prime * result + ((fCiSysId == null) ? 0 : fCiSysId.hashCode());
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
		CiReadResponse other = (CiReadResponse) obj;
		// List equality depends on order, so identical metric responses in a different order don't
		// match.
		if (fMetricResponse == null) {
			if (other.fMetricResponse != null)
				return false;
		} else if (!fMetricResponse.equals(other.fMetricResponse))
			return false;
		if (fCiSysId == null) {
			if (other.fCiSysId != null)
				return false;
		} else if (!fCiSysId.equals(other.fCiSysId))
			return false;
		return true;
	}
	
}
