/*
 * Carries RCA settings as a serializable string-to-string map, looks up probe permit counts in it,
 * and renders it as text. setParameters ignores null, so fParameters is never null and the other
 * methods read it without checks.
 */
package com.draritra.sa.analytics.common.model;

import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

/**
 * POJO class to represent the RCA configuration 
 * 
 */
public class RCAConfiguration implements Serializable {

	private static final long serialVersionUID = 1L; 
	
	public static final String SERIALIZED_OBJECT = "RCAConfiguration";
	
    private Map<String, String> fParameters = Maps.newHashMap();

    public RCAConfiguration() {}

    public RCAConfiguration(Map<String, String> parameters) {
    	this();
        setParameters(parameters);
    }

    public void setParameters(Map<String, String> parameters) {
    	if (parameters != null){
    		fParameters = parameters;
    	}
    }

    public Map<String, String> getParameters() {
        return fParameters;
    }
    
    /**
     * Returns at least 1: a value StringUtil.notNil rejects gives 1, and a parsed value below 1 is
     * raised to 1, so "0" gives 1 while "8" gives 8.
     */
    public int getProbeSemaphoreCount(String key) {
    	int minProbes = 1;
        String probeValue = fParameters.get(key);
        Log.debug(String.format("Configuration set for %s is %s", key, probeValue));
        
        if (StringUtil.notNil(probeValue)) {
        	int probes = StringUtil.parseInt(probeValue);
        	return probes > minProbes ? probes : minProbes;       	
        }
        
        return minProbes;    	
    }
    
    @Override
    public String toString(){
    	// An empty map yields an empty string rather than "[]".
    	if (fParameters.isEmpty()){
    		return "";
    	}
    	
    	StringBuilder builder = new StringBuilder();
    	builder.append("[");
        // Each pair ends with a space, so {a=1} prints as "[a=1 ]"; order follows the map's
        // iteration.
        for(Map.Entry<String, String> entry : fParameters.entrySet()) {
        	builder.append(formKeyValuePair(entry.getKey(), entry.getValue()));            
        }
        builder.append("]");
        
        return builder.toString();
    }
    
    private String formKeyValuePair(String key, String value){
    	return String.format("%s=%s ", key, value);
    }

}
