/*
 * Pairs a CI's id, label, score and type with an optional host label, which Jackson writes under
 * the keys "id", "label", "score", "type" and "host". The score and host can be changed after
 * construction, and the other fields are fixed.
 */
package com.draritra.sa.metric.common.model.read;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class CiAnomalyScore implements Serializable {
    
	private static final long serialVersionUID = 1L;
	private String fCiSysId;
    private String fCiLabel;
    private double fAnomalyScore;
    private CiType fCiType;
    private String fHostLabel;
    
    public CiAnomalyScore(String ciSysId, String ciLabel, double score, CiType ciType) {
        fCiSysId = ciSysId;
        fCiLabel = ciLabel;
        fAnomalyScore = score;
        fCiType = ciType;
    }
    
    /**
     * Runs the four-argument constructor first and then sets the host, so the host is null only
     * when the shorter form is used.
     */
    public CiAnomalyScore(String ciSysId, String ciLabel, double score, CiType ciType, String hostLabel) {
    	this(ciSysId, ciLabel, score, ciType);
    	fHostLabel = hostLabel;
    }
    
    @JsonProperty("label")
    public String getCiLabel() {
        return fCiLabel;
    }
    
    @JsonProperty("id")
    public String getCiSysId() {
        return fCiSysId;
    }
    
    @JsonProperty("score")
    public double getAnomalyScore() {
        return fAnomalyScore;
    }
    
    @JsonProperty("type")
    public CiType getCiType() {
        return fCiType;
    }
    
    /**
     * Returns null when the object came from the four-argument constructor and setHost was never
     * called.
     */
    @JsonProperty("host")
    public String getHost() {
    	return fHostLabel;
    }
    
    
    public void setHost(String host) {
    	fHostLabel = host;
    }
    
    /**
     * Replaces the score in place, so every holder of this instance sees the new value.
     */
    public void setAnomalyScore(double score) {
    	fAnomalyScore = score;
    }

}
