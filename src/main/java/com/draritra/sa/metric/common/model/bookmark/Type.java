/*
 * Describes a type by a label and a name, read and written as the JSON keys label and name.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Type {

    private String fLabel;
    private String fName;

    @JsonCreator
    public Type(@JsonProperty("label") String label, @JsonProperty("name") String name) {
        this.fLabel = label;
        this.fName = name;
    }

    /**
     * Leaves label and name null for the setters to fill; the two-argument constructor above sets
     * both at once.
     */
    @JsonCreator
    public Type() {
        
    }

    @JsonProperty("label")
    public String getLabel() {
        return fLabel;
    }

    @JsonProperty("label")
    public void setLabel(String label) {
        this.fLabel = label;
    }

    @JsonProperty("name")
    public String getName() {
        return fName;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.fName = name;
    }

}
