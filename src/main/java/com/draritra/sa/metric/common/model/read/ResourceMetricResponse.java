/*
 * Response carrying the series values read for one metric type on one resource, written as the
 * JSON keys "type", "series" and "resource". The constructor is the only way to set the fields,
 * because there are no setters. The getters return the stored references. equals and hashCode
 * cover all three fields and accept nulls.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ResourceMetricResponse {

    private String fMetricTypeId;
    private String fResourceId;
    private List<MetricSeriesValue> fValues;

    public ResourceMetricResponse(@JsonProperty("type") String typeId, @JsonProperty("series") List<MetricSeriesValue> values, @JsonProperty("resource") String resourceId) {
        this.fMetricTypeId = typeId;
        this.fResourceId = resourceId;
        this.fValues = values;
    }

    @JsonProperty("type")
    public String getTypeId() {
        return fMetricTypeId;
    }


    @JsonProperty("series")
    public List<MetricSeriesValue> getValues() {
        return fValues;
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
        // Folds type, then resource, then values. For type "a" with the other two null,
        // "a".hashCode() is 97, giving 31 * (31 * (31 + 97)) = 123008.
        int result = 1;
        result = prime * result + ((fMetricTypeId == null) ? 0 : fMetricTypeId.hashCode());
        result = prime * result + ((fResourceId == null) ? 0 : fResourceId.hashCode());
        result = prime * result + ((fValues == null) ? 0 : fValues.hashCode());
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
        ResourceMetricResponse other = (ResourceMetricResponse) obj;
        if (fMetricTypeId == null) {
            if (other.fMetricTypeId != null)
                return false;
        } else if (!fMetricTypeId.equals(other.fMetricTypeId))
            return false;
        if (fResourceId == null) {
            if (other.fResourceId != null)
                return false;
        } else if (!fResourceId.equals(other.fResourceId))
            return false;
        if (fValues == null) {
            if (other.fValues != null)
                return false;
        } else if (!fValues.equals(other.fValues))
            return false;
        return true;
    }

}
