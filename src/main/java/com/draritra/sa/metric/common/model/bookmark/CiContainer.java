/*
 * Groups configuration items under a single type string, read and written as the JSON keys type
 * and children, and built only through the no-argument constructor and the setters.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

public class CiContainer {

    private String fType;
    /**
     * Starts as an empty list so callers can add children before any setChildren call; only
     * setChildren(null) makes it null.
     */
    private List<CI> fChildren = Lists.newArrayList();

    @JsonProperty("type")
    public String getType() {
        return fType;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.fType = type;
    }

    @JsonProperty("children")
    public List<CI> getChildren() {
        return fChildren;
    }

    @JsonProperty("children")
    public void setChildren(List<CI> children) {
        this.fChildren = children;
    }
}
