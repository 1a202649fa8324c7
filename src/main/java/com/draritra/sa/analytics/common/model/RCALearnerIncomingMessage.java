package com.draritra.sa.analytics.common.model;

import com.glide.collections.StringList;
import com.glide.util.Log;
import com.glide.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Represents the metadata we need for RCA to run 
 * 
 */
public class RCALearnerIncomingMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key under which the serialized message is stored.
     */
    public static final String SERIALIZED_OBJECT = "RCALearnerIncomingMessage";

    private String fServiceId;
    private StringList fObservationIds;
    private List<Pair<String, String>> fEdges;
    private HashMap<String, String> fMetrics;
    private RCAModelEnum fRcaModel;
    private int fRuleCount;
    private String fConfigId;
    private boolean fIsProductionMode;

    public RCALearnerIncomingMessage() {
        super();
    }

    /**
     * Rule count starts at 0 and metrics stay null until set. A CONFIGURABLE_STATE_MODEL message
     * stays invalid until setRuleCount gives a nonzero count.
     */
    public RCALearnerIncomingMessage(String configId, String serviceId,
            StringList observationIds, List<Pair<String, String>> edgeData, RCAModelEnum rcaModel, boolean isProductionMode) {
        this.fConfigId = configId;
        this.fServiceId = serviceId;
        this.fObservationIds = observationIds;
        this.fEdges = edgeData;
        this.fRcaModel = rcaModel;
        this.fRuleCount = 0;
        this.fIsProductionMode = isProductionMode;
    }
    
    /**
     * Checks if the RCALearnerIncomingMessage object that is being send to Learner is complete. This method is used
     * to validate for null/empty fields or configuration missing for a given case.
     * 
     * @return true if it is valid else false
     */
    public boolean isValid() {
        // Every failing check logs an error, and the result is false if any check fails.
        boolean valid = true;
        
        // Validate common values needed for RCA Learner incoming payload
		if (StringUtil.nil(fServiceId)) {
			Log.error("Service id is nil");
			valid = false;
		} else if (fObservationIds == null || fObservationIds.isEmpty()) {
			Log.error(String.format("fObservationIds is empty for serviceId: %s", fServiceId));
			valid = false;
		} else if (fEdges == null || fEdges.isEmpty()) {
			Log.error(String.format("fEdges is empty for serviceId: %s", fServiceId));
			valid = false;
		}
		
		//Check for other model specific values
		if(fRcaModel == RCAModelEnum.CONFIGURABLE_STATE_MODEL) {
		    if (StringUtil.nil(fConfigId)) {
		        Log.error("Config id is nil");
		        valid = false;
		    } else if (fRuleCount == 0) {
                Log.error("Rule count is 0");
                valid = false;
            }
		}
		
		return valid;
    }

    /**
     * @return the fServiceId
     */
    public String getServiceId() {
        return fServiceId;
    }

    /**
     * @param serviceId
     *            the fServiceId to set
     */
    public void setServiceId(String serviceId) {
        this.fServiceId = serviceId;
    }

    /**
     * @return the fObservationIds
     */
    public StringList getObservationIds() {
        return fObservationIds;
    }

    /**
     * @param observationIds
     *            the fObservationIds to set
     */
    public void setObservationIds(StringList observationIds) {
        this.fObservationIds = observationIds;
    }

    /**
     * @return the fEdges
     */
    public List<Pair<String, String>> getEdges() {
        return fEdges;
    }

    /**
     * @param edges
     *            the fEdges to set
     */
    public void setEdges(List<Pair<String, String>> edges) {
        this.fEdges = edges;
    }
    
    /**
     * @param metrics Metrics HashMap of RCALearnerIncomingMessage class
     */
    public void setMetrics(HashMap<String, String> metrics) {
        this.fMetrics = metrics;
    }
    
    /**
     * @return Metrics HashMap Object
     */
    public HashMap<String, String> getMetrics() {
        return fMetrics;
    }
    
    /**
     * Generic method to set a new key into the metrics hashmap.
     */
    public void setKeyValue(String key, String value) {
    	// Metrics are created lazily, so getMetrics returns null until a key is set. Putting an
    	// existing key replaces its value.
    	if (fMetrics == null) {
            fMetrics = new HashMap<String, String>();
        }
    	
        fMetrics.put(key, value);
    }

    /**
     * Sets the RCA Learner Data Preparation Time 
     */
    public void setDataPrepTime(String timeVal) {
    	// The metric keys below are fixed strings. Renaming one changes the key the receiver sees.
    	setKeyValue("learner.inst.data.prep.time", timeVal);
    }
    
    /**
     * Sets the time value where the payload has inserted into the ECC Queue
     * @param timeVal
     */
    public void setEccQueueInsertTime(final String timeVal) {
        setKeyValue("learner.inst.ecc.queue.insert.time", timeVal);
    }
    
	/**
	 * Sets the Learner Alert Interval Start Time 
	 */
	public void setLearnerAlertIntervalStartTime(String timeVal) {
		setKeyValue("learner.alert.interval.start.time", timeVal);
	}
	
	/**
	 * Sets the Learner Alert Interval End Time 
	 */
	public void setLearnerAlertIntervalEndTime(String timeVal) {
		setKeyValue("learner.alert.interval.end.time", timeVal);
	}
	
	/**
	 * Sets the Learner number of Alerts Processed 
	 */
	public void setLearnerAlertsProcessedCount(int count) {
		// The count is stored as text, so 42 becomes "42".
		setKeyValue("learner.alerts.processed.count", String.valueOf(count));
	}

    public RCAModelEnum getRcaModel() {
        return fRcaModel;
    }
    
    public void setRcaModel(RCAModelEnum rcaModel) {
        this.fRcaModel = rcaModel;
    }

    public int getRuleCount() {
        return fRuleCount;
    }
    
    public void setRuleCount(int ruleCount) {
        this.fRuleCount = ruleCount;
    }

    public String getConfigId() {
        return fConfigId;
    }
    
    public void setConfigId(String configId) {
        this.fConfigId = configId;
    }

    public boolean isProductionMode() {
        return fIsProductionMode;
    }

    public void setProductionMode(boolean isProductionMode) {
        this.fIsProductionMode = isProductionMode;
    }
}
