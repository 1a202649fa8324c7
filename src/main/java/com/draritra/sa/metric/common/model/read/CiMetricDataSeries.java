/*
 * Groups the series read for one CI under that CI's id, and each entry is a MetricDataSeries. The
 * list starts empty and can be filled through the constructor, through the list returned by the
 * getter, or by replacing it with the setter.
 */
package com.draritra.sa.metric.common.model.read;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * It contains metric data for all of Metric Types specified in CiReadRequest
 */
public class CiMetricDataSeries implements Serializable{
    
	private static final long serialVersionUID = 1L;
	
	private String fCiSysId = null;
    /**
     * Starting with an empty list means the getter returns a non-null list unless the setter is
     * called with null.
     */
    private List<MetricDataSeries> fMetricDataSeriesList = Lists.newArrayList();
    
    public CiMetricDataSeries() {
    }
    
    public CiMetricDataSeries(String ciSysId) {
        fCiSysId = ciSysId;
    }
    
    public CiMetricDataSeries(String ciSysId, List<MetricDataSeries> metricDataSeriesList) {
        fCiSysId = ciSysId;
        // The elements are copied into this object's own list, so later changes to the caller's
        // list don't reach it, and a null argument throws NullPointerException.
        fMetricDataSeriesList.addAll(metricDataSeriesList);
    }
    
    public String getCiSysId() {
        return fCiSysId;
    }

    public void setCiSysId(String ciSysId) {
        this.fCiSysId = ciSysId;
    }

    /**
     * Returns the live list, so changes made by the caller change this object.
     */
    public List<MetricDataSeries> getMetricDataSeriesList() {
        return fMetricDataSeriesList;
    }

    public void setMetricDataSeriesList(List<MetricDataSeries> metricDataSeriesList) {
        // Stores the caller's list itself without copying it.
        this.fMetricDataSeriesList = metricDataSeriesList;
    }

}
