/*
 * Enumerates configuration value kinds, each carrying a display string from getType; for example,
 * DOUBLE gives "Double".
 */
package com.draritra.sa.metric.common.model;

public enum MetricConfigDataType {
    
    INTEGER("Integer"),
    DOUBLE("Double"),
    FLOAT("Float"),
    BOOLEAN("Boolean"),
    REFERENCE("Reference"),
    STRING("String");
 
    private String fType;
    
    private MetricConfigDataType(String type) {
        this.fType = type;
    }
    public String getType() {
        return this.fType;
    }
    
}
