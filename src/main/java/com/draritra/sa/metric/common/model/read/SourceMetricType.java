/*
 * Mutable description of a source metric type, holding an id, a label and a monitored object type,
 * written to JSON as "id", "label" and "monitored_obj_type". The no-argument constructor starts
 * every field as an empty string, while the three-argument constructor stores whatever is passed,
 * including null. The setters carry no JSON annotations. No equals or hashCode is defined, so two
 * instances are equal only when they are the same object.
 */
package com.draritra.sa.metric.common.model.read;

import org.codehaus.jackson.annotate.JsonProperty;

public class SourceMetricType {

    private String fSourceMetricTypeId;
    private String fSourceMetricTypeName;
    private String fMonitoredObjectType;

    public SourceMetricType() {
        this.fSourceMetricTypeId = "";
        this.fSourceMetricTypeName = "";
        this.fMonitoredObjectType = "";
    }

    public SourceMetricType(String typeSysid, String typeName, String monitoredObjectType) {
        this.fSourceMetricTypeId = typeSysid;
        this.fSourceMetricTypeName = typeName;
        this.fMonitoredObjectType = monitoredObjectType;
    }

    public void setSourceMetricTypeSysId(String id) {
        this.fSourceMetricTypeId = id;
    }

    @JsonProperty("id")
    public String getSourceMetricTypeSysId() {
        return fSourceMetricTypeId;
    }

    public void setMonitoredObjectType (String monitoredObjectType) {
        this.fMonitoredObjectType = monitoredObjectType;
    }

    @JsonProperty("monitored_obj_type")
    public String getMonitoredObjectType () {
        return fMonitoredObjectType;
    }

    public void setSourceMetricTypeName (String name) {
        this.fSourceMetricTypeName = name;
    }

    @JsonProperty("label")
    public String getSourceMetricTypeName () {
        return fSourceMetricTypeName;
    }



}
