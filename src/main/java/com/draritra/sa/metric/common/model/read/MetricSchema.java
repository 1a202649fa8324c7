/*
 * Ties a schema id and a CI type to the metric type ids that apply to it. The no-argument
 * constructor and the setters let the object be built empty and filled in afterwards.
 */
package com.draritra.sa.metric.common.model.read;

import com.glide.collections.StringList;

import java.io.Serializable;

public class MetricSchema implements Serializable{
    
    private static final long serialVersionUID = 1L;
	private String fSysId;
    private String fCiType;
    private StringList fMetricTypeIds;
    
    /**
     * Leaves all three fields null until the setters are called.
     */
    public MetricSchema()
    {

    }
    
    /**
     * Stores the given id list as is, without copying it.
     */
    public MetricSchema(String sysId, String ciType, StringList strList)
    {
        fSysId = sysId;
        fCiType = ciType;
        fMetricTypeIds = strList;
    }
    
    public String getSysId() {
        return fSysId;
    }
    
    public String getCiType() {
        return fCiType;
    }
    
    /**
     * Returns the stored list, which is null if it was never set.
     */
    public StringList getMetricTypeIds() {
        return fMetricTypeIds;
    }
    
    public void setSysId(String sysId) {
        fSysId = sysId;
    }
    
    public void setCiType(String ciType) {
        fCiType = ciType;
    }
    
    public void setMetricTypeIds(StringList metricTypeIds) {
        fMetricTypeIds = metricTypeIds;
    }
}
