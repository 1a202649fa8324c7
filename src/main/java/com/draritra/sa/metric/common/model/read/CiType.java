/*
 * Holds a CI class's label and name, written to JSON as "label" and "name", and both are fixed at
 * construction.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class CiType implements Serializable {
    
	private static final long serialVersionUID = 1L;
	private String fCiClassLabel;
    private String fCiClassName;

    public CiType(String ciClassLabel, String ciClassName) {
        fCiClassLabel = ciClassLabel;
        fCiClassName = ciClassName;
    }
    
    /**
     * The JSON key "label" maps to the class label and "name" maps to the class name, so the two
     * strings are not interchangeable.
     */
    @JsonProperty("label")
    public String getCiClassLabel() {
        return fCiClassLabel;
    }
    
    @JsonProperty("name")
    public String getCiClassName() {
        return fCiClassName;
    }
    
}
