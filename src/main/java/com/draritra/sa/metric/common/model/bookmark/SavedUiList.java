/*
 * Holds one saved UI list as a type string and child entries kept as plain strings. The children
 * list starts empty and stays empty when the JSON has no children key, since its setter is then
 * never called.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

public class SavedUiList {

    private String fType;
    private List<String> fChildren = Lists.newArrayList();

    @JsonProperty("type")
    public String getType() {
        return fType;
    }
    @JsonProperty("type")
    public void setType(String type) {
        this.fType = type;
    }
    @JsonProperty("children")
    public List<String> getChildren() {
        return fChildren;
    }
    @JsonProperty("children")
    public void setChildren(List<String> children) {
        this.fChildren = children;
    }
}
