/*
 * Groups CMDB child entries under one type string, read and written as the JSON keys type and
 * children.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

public class CmdbGroup {

    private String fType;
    private List<CmdbGroupChildren> fChildren = Lists.newArrayList();

    /**
     * When the JSON has no children key, null is passed here and replaces the empty list the field
     * starts with, so readers of getChildren must allow for null.
     */
    @JsonCreator
    public CmdbGroup(@JsonProperty("type") String type, @JsonProperty("children") List<CmdbGroupChildren> children) {
        this.fType = type;
        this.fChildren = children;
    }

    /**
     * Keeps the empty children list for code that builds a group through the setters.
     */
    public CmdbGroup() {

    }

    @JsonProperty("type")
    public String getType() {
        return fType;
    }
    @JsonProperty("type")
    public void setType(String type) {
        this.fType = type;
    }

    @JsonProperty("children")
    public List<CmdbGroupChildren> getChildren() {
        return fChildren;
    }
    @JsonProperty("children")
    public void setChildren(List<CmdbGroupChildren> children) {
        this.fChildren = children;
    }
}
