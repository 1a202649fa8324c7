/*
 * Holds a discovered item's id, label and CiType, written to JSON as "id", "label" and "type", and
 * all three are fixed at construction.
 */
package com.draritra.sa.metric.common.model.read;

import org.codehaus.jackson.annotate.JsonProperty;

public class DiscoveredService {
    
	private static final long serialVersionUID = 1L;
	private String fSysId;
    private String fLabel;
    private CiType fType;
    
    public DiscoveredService(String sysId, String label, CiType type) {
        fSysId = sysId;
        fLabel = label;
        fType = type;
    }
    
    /**
     * Both getters have a CI prefix but read fLabel and fSysId, and the JSON keys are "label" and
     * "id".
     */
    @JsonProperty("label")
    public String getCiLabel() {
        return fLabel;
    }
    
    @JsonProperty("id")
    public String getCiSysId() {
        return fSysId;
    }
    
    @JsonProperty("type")
    public CiType getType() {
        return fType;
    }

}
