/*
 * Describes a read of one CI's metrics over a time window, with an aggregation step count and an
 * optional rule id. Jackson maps it from the keys "ci", "metrics", "start", "end", "aggregation"
 * and "ruleId". The seconds getters derive their values from the stored millisecond bounds. Only
 * the CI id can change after construction, and equality ignores the rule id.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * Request object for a Single CI having multiple Metric Types and a single AggregateFunction.
 */
public class CiReadRequest {
    private String fCiSysId;
    
    private List<MetricRequest> fMetrics;
    
    private long fStartTimeMs;
    
    private long fEndTimeMs;
    
    private int fSteps;
    
    private String fRuleId;
    
    /**
     * This form is for callers that build a request in code, and it leaves fRuleId null.
     */
    public CiReadRequest(String ciSysId, List<MetricRequest> metrics,
            long startTimeMs, long endTimeMs, int steps) {
    	
    	fCiSysId = ciSysId;
    	
    	fMetrics = metrics;
    	fStartTimeMs = startTimeMs;
    	fEndTimeMs = endTimeMs;
    	fSteps = steps;
    }

    /**
     * Jackson uses this constructor, and the JSON key "aggregation" fills fSteps, so the step
     * count travels under that name.
     */
    @JsonCreator
    public CiReadRequest(@JsonProperty("ci") String ciSysId,
                         @JsonProperty("metrics") List<MetricRequest> metrics,
                         @JsonProperty("start") long startTimeMs, @JsonProperty("end") long endTimeMs, 
                         @JsonProperty("aggregation") int steps,
                         @JsonProperty("ruleId") String ruleId) {
        fCiSysId = ciSysId;

        fMetrics = metrics;
        fStartTimeMs = startTimeMs;
        fEndTimeMs = endTimeMs;
        fSteps = steps;
        fRuleId = ruleId;
    }
    
	@JsonProperty("ruleId")
	public String getRuleId() {
		return fRuleId;
	}


    @JsonProperty("ci")
    public String getCiSysId() {
        return fCiSysId;
    }
    
    /**
     * The setter is bound to "ci" as well, so the CI id can be replaced after construction, for
     * example when one request is reused for another CI.
     */
    @JsonProperty("ci")
    public void setCiSysId(String sysId) {
    	 fCiSysId = sysId;
    }

    /**
     * Truncates by integer division, so 59999 ms gives 59 seconds.
     */
    @JsonIgnore
    public long getEndTimeInSeconds() {
        return fEndTimeMs / 1000;
    }

    @JsonProperty("end")
    public long getEndTimeMs() {
        return fEndTimeMs;
    }

    @JsonProperty("metrics")
    public List<MetricRequest> getMetrics() {
        return fMetrics;
    }

    @JsonIgnore
    public long getStartTimeInSeconds() {
        return fStartTimeMs / 1000;
    }

    @JsonProperty("start")
    public long getStartTimeMs() {
        return fStartTimeMs;
    }
    
    /**
     * Writes the step count back out under "aggregation", matching the constructor.
     */
    @JsonProperty("aggregation")
    public int getSteps() {
    	return fSteps;
    }
    
	/**
	 * fRuleId is not hashed, which keeps this in line with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fCiSysId == null) ? 0 : fCiSysId.hashCode());
		result = prime * result + (int) (fEndTimeMs ^ (fEndTimeMs >>> 32));
		result = prime * result + ((fMetrics == null) ? 0 : fMetrics.hashCode());
		result = prime * result + (int) (fStartTimeMs ^ (fStartTimeMs >>> 32));
		result = prime * result + fSteps;
		return result;
	}


	/**
	 * Compares the CI id, the time bounds, the metric list and the steps but not fRuleId, so two
	 * requests that differ only in rule id are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CiReadRequest other = (CiReadRequest) obj;
		if (fCiSysId == null) {
			if (other.fCiSysId != null)
				return false;
		} else if (!fCiSysId.equals(other.fCiSysId))
			return false;
		if (fEndTimeMs != other.fEndTimeMs)
			return false;
		if (fMetrics == null) {
			if (other.fMetrics != null)
				return false;
		} else if (!fMetrics.equals(other.fMetrics))
			return false;
		if (fStartTimeMs != other.fStartTimeMs)
			return false;
		if (fSteps != other.fSteps)
			return false;
		return true;
	}
}
