/*
 * Holds one entry of a CMDB group: an id, a label and a CiType from the read model, mapped to the
 * JSON keys id, label and type.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.draritra.sa.metric.common.model.read.CiType;

public class CmdbGroupChildren {

    private String fId;
    private String fLabel;
    private CiType fType;

    /**
     * Jackson builds instances here; unlike the bookmark CI class, the type is a CiType rather
     * than a Type object, and there is no score or host.
     */
    @JsonCreator
    public CmdbGroupChildren(@JsonProperty("id") String id, @JsonProperty("label") String label,
            @JsonProperty("type")CiType type) {
        super();
        this.fId = id;
        this.fLabel = label;
        this.fType = type;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public CmdbGroupChildren() {

    }

    @JsonProperty("id")
    public String getId() {
        return fId;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.fId = id;
    }

    @JsonProperty("label")
    public String getLabel() {
        return fLabel;
    }

    @JsonProperty("label")
    public void setLabel(String label) {
        this.fLabel = label;
    }

    @JsonProperty("type")
    public CiType getType() {
        return fType;
    }

    @JsonProperty("type")
    public void setType(CiType type) {
        this.fType = type;
    }
}
