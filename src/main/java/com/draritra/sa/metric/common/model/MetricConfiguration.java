/*
 * Wraps a string-to-string parameter map as a serializable configuration. The map starts empty,
 * and setParameters replaces it unless given null. getProbeSemaphoreCount reads one key as an
 * integer floored at 1. toString prints the entries in brackets.
 */
package com.draritra.sa.metric.common.model;

import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class MetricConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public static final String SERIALIZED_OBJECT = "MetricConfiguration";
    
    private Map<String, String> fParameters = Maps.newHashMap();
    
    public MetricConfiguration() {

    }
    
    public MetricConfiguration(Map<String, String> parameters) {
        this();
        setParameters(parameters);
    }
    
    /**
     * Keeps the caller's map itself, so later changes to it show through here. Passing null leaves
     * the current map in place.
     */
    public void setParameters(Map<String, String> parameters) {
        if (parameters != null) {
            fParameters = parameters;
        }
    }
    
    public Map<String, String> getParameters() {
        return fParameters;
    }
    
    /**
     * The value is parsed and raised to at least 1, so "5" gives 5 while "0" or "-2" gives 1. A
     * missing key, or a value StringUtil treats as nil, also gives 1.
     */
    public int getProbeSemaphoreCount(String key) {
        int minProbes = 1;
        String probeValue = fParameters.get(key);
        Log.debug(String.format("Configuration set for %s is %s", key, probeValue)); 
        if (StringUtil.notNil(probeValue)) {
            int probes = StringUtil.parseInt(probeValue);
            return (probes > minProbes) ? probes : minProbes;
        }
        return minProbes;
    }

    @Override
    public String toString() {
        // An empty map prints as "" rather than "[]".
        if (fParameters.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Map.Entry<String, String> entry : fParameters.entrySet()) {
            // Each pair ends in a space, so {a=1} prints "[a=1 ]"; the order follows the map's
            // iteration order.
            builder.append(formKeyValuePair(entry.getKey(), entry.getValue()));
        }
        builder.append("]");
        
        return builder.toString();
    }

    private String formKeyValuePair(String key, String value) {
        return String.format("%s=%s ", key, value);
    }
    
 
}
