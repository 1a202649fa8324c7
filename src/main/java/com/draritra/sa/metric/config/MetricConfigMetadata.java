/*
 * Jackson-bound bean with a list of sysIds strings and a map of default MetricSetting values;
 * JsonProperty ties the settings accessors to the JSON name defaultSettings.
 */
package com.draritra.sa.metric.config;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricConfigMetadata
{
    /**
     * Both fields start as empty collections, so JSON without these properties leaves them empty
     * rather than null.
     */
    private List<String> fSysIds = Lists.newArrayList();

    /* Default settings of metric types . */
    private Map<String, MetricSetting> fDefaults = Maps.newHashMap();

    @JsonProperty("sysIds")
    public void setSysIds(List<String> sysIds)
    {
        this.fSysIds = sysIds;
    }

    @JsonProperty("sysIds")
    public List<String> getSysIds()
    {
        return fSysIds;
    }

    @JsonProperty("defaultSettings")
    public void setMetricSettings(Map<String, MetricSetting> defaults)
    {
        this.fDefaults = defaults;
    }

    @JsonProperty("defaultSettings")
    public Map<String, MetricSetting> getMetricSettings()
    {
        return fDefaults;
    }
}
