package com.draritra.sa.analytics.common.model;

import java.io.Serializable;

/**
 * Represents a grouped alert entry for ruleCount records, which have a common
 * formattedTime, resource, cmd_ci, metric name, run id and group id.
 * 
 * 
 */
public final class GroupedAlertEntry implements Serializable {

    /**
     * Entries are serialized inside ObservationPayload, so field changes affect compatibility.
     */
    private static final long serialVersionUID = 1L;

    private int fRuleIndex;

    private String fCombinedState;
    
    public GroupedAlertEntry() {
        super();
    }

    public GroupedAlertEntry(String combinedState, int ruleIndex) {
        this.fCombinedState = combinedState;
        this.fRuleIndex = ruleIndex;
    }

    /**
     * @return the rule index
     */
    public int getRuleIndex() {
        return fRuleIndex;
    }

    /**
     * @param ruleIndex
     *            the fRuleIndex to set
     */
    public void setRuleIndex(int ruleIndex) {
        fRuleIndex = ruleIndex;
    }

    /**
     * @return the combined state
     */
    public String getCombinedState() {
        return fCombinedState;
    }

    /**
     * @param combinedState
     *            the fCombinedState to set
     */
    public void setCombinedState(String combinedState) {
        this.fCombinedState = combinedState;
    }

    public boolean equals(Object object) {
        // Null and other types are never equal.
        if (object != null && object instanceof GroupedAlertEntry) {
            GroupedAlertEntry learnerEntry = (GroupedAlertEntry) object;
            if(fCombinedState == null) {
                return learnerEntry.fCombinedState == null;
            }
            
            // With a non-null combined state, equality needs both the combined state and the rule
            // index to match.
            return fCombinedState.equals(learnerEntry.fCombinedState) &&
                    fRuleIndex == learnerEntry.getRuleIndex();
        }
        return false;
    }

    public int hashCode() {
        // Entries with a null combined state are equal regardless of the rule index.
        if (fCombinedState == null) {
            return 0;
        }
        return 31 * fCombinedState.hashCode() + fRuleIndex;
    }
}
