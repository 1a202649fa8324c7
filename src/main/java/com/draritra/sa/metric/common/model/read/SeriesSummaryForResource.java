/*
 * Describes one resource by its id, label and type, together with the MetricType entries recorded
 * for it, mapped to the JSON keys "id", "label", "type" and "metrics". Every field is set once
 * through the annotated constructor. equals compares all four fields and accepts nulls, while
 * hashCode uses only the three strings. Summaries that differ only in their metric lists therefore
 * share a hash code, which stays consistent with equals.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class SeriesSummaryForResource {
    private String fResourceId;
    private String fResourceName;
    private String fResourceType;
    
    private List<MetricType> fMetrics;

    @JsonCreator
    public SeriesSummaryForResource(@JsonProperty("id") String resourceId, @JsonProperty("label") String resourceName, @JsonProperty("type") String resourceType, @JsonProperty("metrics") List<MetricType> metrics) {
        this.fResourceId = resourceId;
        this.fResourceName = resourceName;
        this.fResourceType = resourceType;
        this.fMetrics= metrics;
    }
    
    @JsonProperty("id")
    public String getResourceId() {
        return fResourceId;
    }

    @JsonProperty("label")
    public String getResourceName() {
        return fResourceName;
    }

    @JsonProperty("type")
    public String getResourceType() {
        return fResourceType;
    }

    @JsonProperty("metrics")
    public List<MetricType> getMetrics() {
        return fMetrics;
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
        SeriesSummaryForResource other = (SeriesSummaryForResource) obj;
        // The name is checked before the id and the type. This order decides only which mismatch
        // ends the comparison first, not the result.
        if (fResourceName == null) {
            if (other.fResourceName != null)
                return false;
        } else if (!fResourceName.equals(other.fResourceName))
            return false;
        if (fResourceId == null) {
            if (other.fResourceId != null)
                return false;
        } else if (!fResourceId.equals(other.fResourceId))
            return false;
        if (fResourceType == null) {
            if (other.fResourceType != null)
                return false;
        } else if (!fResourceType.equals(other.fResourceType))
            return false;
        // Metric lists compare in order through List.equals.
        if (fMetrics == null) {
            if (other.fMetrics != null)
                return false;
        } else if (!fMetrics.equals(other.fMetrics))
            return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // For name "a" with id and type null: 31 * (31 * (31 + 97) + 0) + 0 = 123008.
        int result = 1;
        result = prime * result + ((fResourceName == null) ? 0 : fResourceName.hashCode());
        result = prime * result + ((fResourceId == null) ? 0 : fResourceId.hashCode());
        result = prime * result + ((fResourceType == null) ? 0 : fResourceType.hashCode());
        return result;
    }
}
