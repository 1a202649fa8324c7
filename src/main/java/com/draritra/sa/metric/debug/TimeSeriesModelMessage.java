/*
 * Mutable message bean, a MetricMidMessage subclass, that carries a ci sys id, a metric type sys
 * id, a classifier string, three long time values and two boolean flags. The constructors set only
 * the identifying strings and, in one case, the classifier; the times stay at 0 and the flags at
 * false until their setters are called.
 */
package com.draritra.sa.metric.debug;

import com.draritra.sa.metric.common.model.MetricMidMessage;

/**
 * Debug message carrying the time series model info of a metric of a ci.
 */
public class TimeSeriesModelMessage extends MetricMidMessage
{
    /**
     * Fixed serialization id; changing it makes instances written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String fCiSysId;
    private String fMetricTypeSysId;
    private String fClassifier;
    private long fTrainedTime;
    private long fCheckedTime;
    private long fExpirationTime;
    /**
     * The two flags are separate fields; nothing here stops both being true or both false.
     */
    private boolean fLocalLevelModel;
    private boolean fTimeSeriesModel;

    /**
     * Leaves every field at its Java default: strings null, times 0, flags false.
     */
    public TimeSeriesModelMessage()
    {
    }

    public TimeSeriesModelMessage(String ciSysId, String metricTypeSysId)
    {
        fCiSysId = ciSysId;
        fMetricTypeSysId = metricTypeSysId;
    }

    /**
     * The model argument is stored as the classifier, so getClassifier returns it.
     */
    public TimeSeriesModelMessage(String ciSysId, String metricTypeSysId, String model)
    {
        fCiSysId = ciSysId;
        fMetricTypeSysId = metricTypeSysId;
        fClassifier = model;
    }

    public void setCiSysId(String ciSysId)
    {
        this.fCiSysId = ciSysId;
    }

    public String getCiSysId()
    {
        return fCiSysId;
    }

    public void setMetricTypeSysId(String metricTypeSysId)
    {
        this.fMetricTypeSysId = metricTypeSysId;
    }

    public String getMetricTypeSysId()
    {
        return fMetricTypeSysId;
    }

    public void setClassifier(String classifier)
    {
        this.fClassifier = classifier;
    }

    public String getClassifier()
    {
        return fClassifier;
    }

    public void setTrainedTime(long trainedTime)
    {
        this.fTrainedTime = trainedTime;
    }

    public long getTrainedTime()
    {
        return fTrainedTime;
    }

    public long getCheckedTime()
    {
        return fCheckedTime;
    }

    public void setCheckedTime(long checkedTime)
    {
        this.fCheckedTime = checkedTime;
    }

    public long getExpirationTime()
    {
        return fExpirationTime;
    }

    public void setExpirationTime(long expirationTime)
    {
        this.fExpirationTime = expirationTime;
    }

    public boolean isLocalLevelModel()
    {
        return fLocalLevelModel;
    }

    public void setLocalLevelModel(boolean localLevelModel)
    {
        this.fLocalLevelModel = localLevelModel;
    }

    public boolean isTimeSeriesModel()
    {
        return fTimeSeriesModel;
    }

    public void setTimeSeriesModel(boolean timeSeriesModel)
    {
        this.fTimeSeriesModel = timeSeriesModel;
    }
}
