/*
 * Serializable response listing MetricResponse entries for a ci and a resource, under the JSON
 * keys "metrics", "ci" and "resource". It can be built whole through the three-argument
 * constructor, or empty through the no-argument constructor. In the empty case only the ci id can
 * be set afterwards, so metrics and resource stay null. equals and hashCode cover all three fields
 * and treat null as a value.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class SubjectReadResponse implements Serializable {


    /**
     * Serialized forms are matched against this fixed value rather than a computed one, so any
     * field changes must stay compatible with data already serialized.
     */
    private static final long serialVersionUID = 1L;

    private String fCiSysId;

    private String fResourceId;

    private List<MetricResponse> fMetricResponse;

    public SubjectReadResponse(@JsonProperty("ci") String ciSysId, @JsonProperty("metrics") List<MetricResponse> metricResponse, @JsonProperty("resource") String resourceId){
        this.fCiSysId = ciSysId;
        this.fMetricResponse = metricResponse;
        this.fResourceId = resourceId;
    }
    
    public SubjectReadResponse() {
        
    }
    
    @JsonProperty("metrics")
    public List<MetricResponse> getMetricResponse() {
        return fMetricResponse;
    }

    @JsonProperty("ci")
    public String getCiSysId() {
        return fCiSysId;
    }

    /**
     * This is the only setter, so the ci id is the one field that can change after construction.
     * Changing it also changes hashCode.
     */
    public void setCiSysId(String sysId) {
        this.fCiSysId = sysId;
    }
    
    @JsonProperty("resource")
    public String getResourceId() {
        return fResourceId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fMetricResponse == null) ? 0 : fMetricResponse.hashCode());
        result = prime * result + ((fCiSysId == null) ? 0 : fCiSysId.hashCode());
        result = prime * result + ((fResourceId == null) ? 0 : fResourceId.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SubjectReadResponse other = (SubjectReadResponse) obj;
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
        if (fResourceId == null) {
            if (other.fResourceId != null)
                return false;
        } else if (!fResourceId.equals(other.fResourceId))
            return false;
        return true;
    }

}
