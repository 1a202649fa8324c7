/*
 * Groups discovered services from the read model under one type string, exposed as the JSON keys
 * type and children. The only constructor takes both values, so the empty-list default on the
 * field is always replaced by the constructor argument, which may itself be null.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;
import com.draritra.sa.metric.common.model.read.DiscoveredService;

import java.util.List;

public class ServiceContainer {

    private String fType;
    private List<DiscoveredService> fChildren = Lists.newArrayList();

    public ServiceContainer(String type, List<DiscoveredService> children) {
        this.fType = type;
        this.fChildren = children;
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
    public List<DiscoveredService> getChildren() {
        return fChildren;
    }

    @JsonProperty("children")
    public void setChildren(List<DiscoveredService> children) {
        this.fChildren = children;
    }
}
