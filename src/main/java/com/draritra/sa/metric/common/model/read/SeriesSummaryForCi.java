/*
 * Summary for one ci: a list of MetricType entries under the JSON key "metrics" and a per-resource
 * breakdown of SeriesSummaryForResource under "resources". Values come only through the annotated
 * constructor, and the getters return the stored lists. equals compares both lists element by
 * element in order, and hashCode uses the same two fields, so nested summaries take part through
 * their own equals and hashCode.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class SeriesSummaryForCi {


    private List<MetricType> fMetricTypeList;
    private List<SeriesSummaryForResource> fResourceMetricTypeList;

    /**
     * Either list may be null. equals treats null as equal only to another null, and a null list
     * adds 0 to the hash.
     */
    @JsonCreator
    public SeriesSummaryForCi(@JsonProperty("metrics") List<MetricType> metricTypeList, @JsonProperty("resources")List<SeriesSummaryForResource> resourceMetricTypeList) {
        this.fMetricTypeList = metricTypeList;
        this.fResourceMetricTypeList = resourceMetricTypeList;
    }

    @JsonProperty("metrics")
    public List<MetricType> getMetricTypeList() {
        return fMetricTypeList;
    }

    @JsonProperty("resources")
    public List<SeriesSummaryForResource> getResourceMetricTypeList() {
        return fResourceMetricTypeList;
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
        SeriesSummaryForCi other = (SeriesSummaryForCi) obj;
        if (fMetricTypeList == null) {
            if (other.fMetricTypeList != null)
                return false;
        } else if (!fMetricTypeList.equals(other.fMetricTypeList))
            return false;
        if (fResourceMetricTypeList == null) {
            if (other.fResourceMetricTypeList != null)
                return false;
        } else if (!fResourceMetricTypeList.equals(other.fResourceMetricTypeList))
            return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Empty lists hash to 1, so two empty lists give 31 * (31 * 1 + 1) + 1 = 993.
        int result = 1;
        result = prime * result + ((fMetricTypeList == null) ? 0 : fMetricTypeList.hashCode());
        result = prime * result + ((fResourceMetricTypeList == null) ? 0 : fResourceMetricTypeList.hashCode());
        return result;
    }


}
