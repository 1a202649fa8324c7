/*
 * Serializable message that bundles a config id with a list of RCA queries, a creation time and a
 * production flag, held in plain fields with getters and setters.
 */
package com.draritra.sa.analytics.common.model;

import com.draritra.sa.analytics.common.query.RCAQuery;

import java.io.Serializable;
import java.util.List;

public class RCAQueryMessage implements Serializable {
	 
	private static final long serialVersionUID = 1L ;
	
	public static final String SERIALIZED_OBJECT = "RCAQueryMessage";
	
	private String fConfigId;
	private List<RCAQuery> fRcaQueries;
	private long fCreateTime;
	private boolean fIsProductionMode;
	
	/**
	 * Leaves the config id and query list null, the create time 0 and the production flag false
	 * until the setters are called.
	 */
	public RCAQueryMessage(){
		
	}
	
	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show
	 * through getRcaQueries.
	 */
	public RCAQueryMessage(String configId,List<RCAQuery> rcaQueries,long createTime, boolean isProductionMode){
		this.fConfigId = configId;
		this.fRcaQueries = rcaQueries;
		this.fCreateTime = createTime;
		this.fIsProductionMode = isProductionMode;
	}
	
	public String getConfigId() {
		return fConfigId;
	}
	
	public void setConfigId(String configId) {
		this.fConfigId = configId;
	}
	
	public List<RCAQuery> getRcaQueries() {
		return fRcaQueries;
	}

	public void setRcaQueries(List<RCAQuery> rcaQueries) {
		this.fRcaQueries = rcaQueries;
	}
	
	public long getCreateTime() {
		return fCreateTime;
	}

	public void setCreateTime(long createTime) {
		this.fCreateTime = createTime;
	}
	
	public boolean isProductionMode() {
		return fIsProductionMode;
	}

	public void setProductionMode(boolean isProductionMode) {
		this.fIsProductionMode = isProductionMode;
	}
	

}
