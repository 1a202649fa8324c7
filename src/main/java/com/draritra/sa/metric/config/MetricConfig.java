/*
 * Holds three maps: default MetricSetting values keyed by string, global string settings, and
 * string maps keyed by CiMetricKey. Getters and setters pass the map references in and out without
 * copying, so callers share state with the instance and a setter may store null. isValid and
 * isEmpty make two different checks, and equals and hashCode compare all three maps by value.
 */
package com.draritra.sa.metric.config;

import com.google.common.collect.Maps;
import com.draritra.sa.metric.common.model.CiMetricKey;

import java.util.Map;

public class MetricConfig
{
    public static final String SERIALIZED_OBJECT = "MetricConfig";

    /* Default settings of metric types . */
    private Map<String, MetricSetting> fDefaults = Maps.newHashMap();

    /* Global settings.  */
    private Map<String, String> fGlobals = Maps.newHashMap();

    /* Settings of each metric instance of each ci */
    private Map<CiMetricKey, Map<String, String>> fFilterMap = Maps.newHashMap();

    public Map<String, MetricSetting> getDefaults()
    {
        return fDefaults;
    }

    public void setDefaults(Map<String, MetricSetting> defaults)
    {
        this.fDefaults = defaults;
    }

    public Map<String, String> getGlobals()
    {
        return fGlobals;
    }

    public void setGlobals(Map<String, String> globals)
    {
        this.fGlobals = globals;
    }

    public void setFilterMap(Map<CiMetricKey, Map<String, String>> filterMap)
    {
        this.fFilterMap = filterMap;
    }

    public Map<CiMetricKey, Map<String, String>> getFilterMap()
    {
        return fFilterMap;
    }

    /**
     * Valid needs only a non-null, non-empty defaults map; globals and the filter map may be empty
     * or even null.
     */
    public boolean isValid()
    {
        return fDefaults != null && !fDefaults.isEmpty();
    }

    /**
     * Unlike isValid and equals, this reads all three maps directly, so each must be non-null when
     * it is called; true only when all three are empty.
     */
    public boolean isEmpty()
    {
        return fDefaults.isEmpty() && fGlobals.isEmpty() && fFilterMap.isEmpty();
    }

    /**
     * Folds each map's hash in a fixed order with prime 31, a null map counting as 0; for three
     * empty maps it gives 31*(31*(31*1+0)+0)+0 = 29791.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fDefaults == null) ? 0 : fDefaults.hashCode());
        result = prime * result + ((fFilterMap == null) ? 0 : fFilterMap.hashCode());
        result = prime * result + ((fGlobals == null) ? 0 : fGlobals.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass never equals a MetricConfig.
        if (getClass() != obj.getClass())
            return false;
        MetricConfig other = (MetricConfig)obj;

        if (fDefaults == null)
        {
            if (other.fDefaults != null)
                return false;
        }
        else if (!fDefaults.equals(other.fDefaults))
            return false;

        if (fFilterMap == null)
        {
            if (other.fFilterMap != null)
                return false;
        }
        else if (!fFilterMap.equals(other.fFilterMap))
            return false;

        if (fGlobals == null)
        {
            if (other.fGlobals != null)
                return false;
        }
        else if (!fGlobals.equals(other.fGlobals))
            return false;
        return true;
    }
}
