/*
 * Request naming a metric type and a resource, plus the list of MetricSeries wanted, bound to the
 * JSON keys "type", "resource" and "series". Values arrive only through the annotated constructor
 * and are read back through getters, since no setters exist. equals and hashCode cover all three
 * fields and accept nulls, so equal requests hash alike and can serve as map keys or be
 * deduplicated in sets.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class ResourceMetricRequest {

    private String fTypeSysId;
    private String fResourceId;
    private List<MetricSeries> fSeries;

    /**
     * The parameter order is type, series, resource, which differs from the order the fields are
     * declared in. Positional callers must follow this order.
     */
    @JsonCreator
    public ResourceMetricRequest(@JsonProperty("type") String typeSysid, @JsonProperty("series") List<MetricSeries> series, @JsonProperty("resource") String resourceId) {
        this.fTypeSysId = typeSysid;
        this.fSeries = series;
        this.fResourceId = resourceId;
    }

    @JsonProperty("type")
    public String getTypeSysId() {
        return fTypeSysId;
    }

    @JsonProperty("series")
    public List<MetricSeries> getSeries() {
        return fSeries;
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
        // Folds series, then type, then resource. With all three null the result is 31 * (31 * (31
        // * 1)) = 29791.
        int result = 1;
        result = prime * result + ((fSeries == null) ? 0 : fSeries.hashCode());
        result = prime * result + ((fTypeSysId == null) ? 0 : fTypeSysId.hashCode());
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
        ResourceMetricRequest other = (ResourceMetricRequest) obj;
        // Series lists compare with List.equals, so the same MetricSeries in a different order
        // makes the requests unequal.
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
        if (fResourceId == null) {
            if (other.fResourceId != null)
                return false;
        } else if (!fResourceId.equals(other.fResourceId))
            return false;
        return true;
    }


}
