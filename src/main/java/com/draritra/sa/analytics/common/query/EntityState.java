/*
 * Serializable bean for one entity in a query: its key name, the index of that name, a conditions
 * index and a set of open alerts. RCAQuery creates instances through the package-private
 * constructor after validating the input; the public no-argument constructor leaves key and alerts
 * null and both indexes zero.
 */
package com.draritra.sa.analytics.common.query;

import java.io.Serializable;
import java.util.Set;

public class EntityState implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fKey;
    private int  fKeyIndex;
    private int fConditionsIndex;	
    private Set<String> fOpenAlerts;
    
    public EntityState() {}    
    
    EntityState(String key, int keyIndex, int conditionsIndex, Set<String> openAlerts) {
    	fKey = key;
    	fKeyIndex = keyIndex;
    	fConditionsIndex = conditionsIndex;
    	// The alert set is stored as given, not copied, so later changes by the caller show
    	// through.
    	fOpenAlerts = openAlerts;
    }

	public String getKey() {
		return fKey;
	}

	public void setKey(String key) {
		fKey = key;
	}
	
	public int getKeyIndex() {
		return fKeyIndex;
	}

	public void setKeyIndex(int keyIndex) {
		fKeyIndex = keyIndex;
	}

	public int getConditionsIndex() {
		return fConditionsIndex;
	}

	public void setConditionsIndex(int conditionsIndex) {
		fConditionsIndex = conditionsIndex;
	}

	public Set<String> getOpenAlerts() {
		return fOpenAlerts;
	}

	public void setOpenAlerts(Set<String> openAlerts) {
		fOpenAlerts = openAlerts;
	}
}
