/*
 * Identifies a CI and metric type pair as a serializable key mapped to JSON by Jackson. The
 * constructor and getters bind the properties "ci" and "metricType". equals and hashCode compare
 * both fields with null matching only null, so the key works in hash maps.
 */
package com.draritra.sa.metric.common.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class CiMetricKey implements Serializable {

    private String fCiSysId;
    private String fMetricTypeId;
    
    public static final String CI = "ci";
    public static final String METRIC = "metricType";
    
    /**
     * The annotations let Jackson build a key from JSON through this constructor without a
     * no-argument one.
     */
    public CiMetricKey(@JsonProperty(CI) String ciSysId, @JsonProperty(METRIC) String metricTypeId) {
        fCiSysId = ciSysId;
        fMetricTypeId = metricTypeId;
    }
    
    @JsonProperty(CI)
    public String getCiSysId() {
        return fCiSysId;
    }
    
    /**
     * Both setters change fields used by hashCode, so a key changed while stored in a hash set or
     * map will no longer be found there.
     */
    public void setCiSysId(String ciSysId) {
        fCiSysId = ciSysId;
    }
    
    @JsonProperty(METRIC)
    public String getMetricTypeId() {
        return fMetricTypeId;
    }
    
    public void setMetricTypeId(String metricTypeId) {
        fMetricTypeId = metricTypeId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // isAssignableFrom also accepts subclass instances as possibly equal.
        if (!CiMetricKey.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final CiMetricKey other = (CiMetricKey) obj;
        
        if ((this.fCiSysId == null) ? (other.fCiSysId != null) 
            : !this.fCiSysId.equals(other.fCiSysId)){
            return false;
        }
        if ((this.fMetricTypeId == null) ? (other.fMetricTypeId != null) 
            : !this.fMetricTypeId.equals(other.fMetricTypeId)){
            return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        // A key with both fields null hashes to 53 × (53 × 3) = 8427.
        int hash = 3;
        hash = 53 * hash + (this.fCiSysId != null ? this.fCiSysId.hashCode() : 0);
        hash = 53 * hash + (this.fMetricTypeId != null ? this.fMetricTypeId.hashCode() : 0);
        return hash;
    }
    
}
