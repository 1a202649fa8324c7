/*
 * Holds one configuration item as it appears in a bookmark's JSON: an id, an optional score, a
 * label, a type object and a host label, each mapped to a JSON key through the annotated getters
 * and setters. Jackson builds it through the three-argument creator, so a score or host in the
 * JSON can only reach the object afterwards through setScore and setHost. The class-level
 * annotations ask for non-default values to be left out and fix the key order as id, score, label,
 * type.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
@JsonPropertyOrder({"id", "score", "label", "type"})
public class CI {

    private String fId;
    // Boxed so that an item built without a score keeps null rather than 0.0; the four-argument
    // constructor auto-boxes its primitive argument here.
    private Double fScore;
    private String fLabel;
    private Type fType;
    // Exposed under the JSON key host; no constructor sets it, only setHost.
    private String fHostLabel;

    // Takes score as a primitive double, so an item built this way always has a score, never null.
    public CI( @JsonProperty("id") String id,
              @JsonProperty("score") double score,
              @JsonProperty("label") String label,
              @JsonProperty("type") Type type)
    {
        this.fId = id;
        this.fScore = score;
        this.fLabel = label;
        this.fType = type;
    }

    @JsonCreator
    public CI( @JsonProperty("id") String id,
               @JsonProperty("label") String label,
               @JsonProperty("type") Type type)
    {
        this.fId = id;
        this.fLabel = label;
        this.fType = type;
    }

    public CI() {

    }

    @JsonProperty("id")
    public String getId() {
        return fId;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.fId = id;
    }

    @JsonProperty("score")
    public Double getScore() {
        return fScore;
    }

    @JsonProperty("score")
    public void setScore(Double score) {
        this.fScore = score;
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
    public Type getType() {
        return fType;
    }

    // Despite the parameter name, this stores the type object, not a label.
    @JsonProperty("type")
    public void setType(Type label) {
        this.fType = label;
    }

    @JsonProperty("host")
    public String getHost() {
        return fHostLabel;
    }

    @JsonProperty("host")
    public void setHost(String host) {
        this.fHostLabel = host;
    }
}
