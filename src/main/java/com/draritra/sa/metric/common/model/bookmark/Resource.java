/*
 * Plain holder for an id and a label, mapped to the JSON keys "id" and "label". It can be built as
 * a bean through the no-argument constructor and setters, or through a two-argument constructor
 * whose parameters carry the same key names.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Resource {

    private String fId;
    private String fLabel;
    
    public Resource(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        this.fId = id;
        this.fLabel = label;
    }
    
    /**
     * Leaves both fields null until the setters run.
     */
    public Resource() {
        
    }
    @JsonProperty("id")
    public String getId() {
        return fId;
    }
    @JsonProperty("id")
    public void setId(String id) {
        fId = id;
    }
    @JsonProperty("label")
    public String getLabel() {
        return fLabel;
    }
    @JsonProperty("label")
    public void setLabel(String label) {
        fLabel = label;
    }
}
