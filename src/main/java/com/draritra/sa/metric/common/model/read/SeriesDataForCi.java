/*
 * Groups the ResourceMetricResponse entries that belong to one ci, keyed in JSON as "ci" and
 * "metrics". Both values are fixed at construction, since there are no setters.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class SeriesDataForCi {

    private String fCiSysId;

    private List<ResourceMetricResponse> fResMetricResponse;

    public SeriesDataForCi(@JsonProperty("ci") String ciSysId, @JsonProperty("metrics") List<ResourceMetricResponse> resMetricResponse) {
        super();
        this.fCiSysId = ciSysId;
        this.fResMetricResponse = resMetricResponse;
    }

    @JsonProperty("metrics")
    public List<ResourceMetricResponse> getResMetricResponse() {
        return fResMetricResponse;
    }

    @JsonProperty("ci")
    public String getCiSysId() {
        return fCiSysId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fResMetricResponse == null) ? 0 : fResMetricResponse.hashCode());
        result = prime * result + ((fCiSysId == null) ? 0 : fCiSysId.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // One test handles both a null argument and a different runtime class, so instances of a
        // subclass are never equal to instances of this class.
        if (obj == null || getClass() != obj.getClass())
            return false;
        SeriesDataForCi other = (SeriesDataForCi) obj;
        // The condition is true on a mismatch: either this list is null and the other is not, or
        // this list is not null and List.equals fails.
        if (fResMetricResponse == null ? other.fResMetricResponse != null : !fResMetricResponse.equals(other.fResMetricResponse))
            return false;
        // A null ci id matches only another null; otherwise String.equals decides.
        return fCiSysId == null ? other.fCiSysId == null : fCiSysId.equals(other.fCiSysId);
    }


}
