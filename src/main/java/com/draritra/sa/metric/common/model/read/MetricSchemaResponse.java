/*
 * Maps CI type keys to their MetricSchema, and get looks up one entry directly in that map.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;
import java.util.Map;

public class MetricSchemaResponse implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * The field has package access, so classes in this package can read or replace it without the
	 * setter.
	 */
	Map<String, MetricSchema> fSchemas;
    
    public MetricSchemaResponse(){
        
    }
    
    public MetricSchemaResponse(Map<String, MetricSchema> schemas){
        fSchemas = schemas;
    }
    
    public Map<String, MetricSchema> getSchemas(){
        return fSchemas;
    }
    
    public void setSchemas(Map<String, MetricSchema> schemas){
        fSchemas = schemas;
    }
    
    /**
     * Returns whatever the map returns for the key, and if no map has been set the call throws
     * NullPointerException.
     */
    public MetricSchema get(String ciType){
    	
        return fSchemas.get(ciType);
    }
    

}
