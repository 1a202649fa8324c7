/*
 * Holds one metric type's data as an array of times and an array of values. Every field can be set
 * through a constructor or a setter, and the arrays are stored and returned without copying.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;

public class MetricDataSeries implements Serializable {
    
	private static final long serialVersionUID = 1L;
	
	private String fMetricTypeId;
	
    /**
     * Times and values are kept as separate arrays, and nothing here makes them the same length.
     */
    private long[] fTimes;
    
    private double[] fValues;
   
    
    public MetricDataSeries() {
    }

    public MetricDataSeries(String metricTypeId) {
        fMetricTypeId = metricTypeId;
    }
    
    /**
     * Stores the caller's arrays directly, so later writes to them show through this object.
     */
    public MetricDataSeries(String metricTypeId, long[] times, double[] values) {
        fMetricTypeId = metricTypeId;
        fTimes = times;
        fValues = values;
    }
    
    public String getMetricTypeId() {
        return fMetricTypeId;
    }
    
    public void setMetricTypeId(String metricTypeId) {
        this.fMetricTypeId = metricTypeId;
    }
    
    /**
     * Returns the stored array itself, so a caller that writes to it changes this series.
     */
    public long[] getTimes() {
        return fTimes;
    }
    
    public void setTimes(long[] times) {
        this.fTimes = times;
    }
    
    public double[] getValues() {
        return fValues;
    }
    
    public void setValues(double[] values) {
        this.fValues = values;
    }

}
