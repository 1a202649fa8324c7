/*
 * Serializable request naming what to purge for a service: a config id, a service id, and
 * optionally observation ids and versions. Each constructor fills more of these fields, and the
 * fields it skips stay null. isValid checks only the service id.
 */
package com.draritra.sa.analytics.common.model;

import com.glide.collections.StringList;
import com.glide.util.Log;
import com.glide.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class RCAPurgeData implements Serializable{
	private static final long serialVersionUID = 1L ;
	
	public static final String SERIALIZED_OBJECT = "RCAPurgeData";
	
	private String fConfigId;
	private String fServiceId;
	private StringList fObservationIds;
	private List<Integer> fVersions;
	
	/**
	 * Leaves every field null, so isValid returns false until setServiceId is given a value that
	 * is not nil.
	 */
	public RCAPurgeData(){
		
	}

	public RCAPurgeData(String configId, String serviceId) {
		super();
		this.fConfigId = configId;
		this.fServiceId = serviceId;
	}
	
	public RCAPurgeData(String configId, String serviceId, StringList observationIds) {
		super();
		this.fConfigId = configId;
		this.fServiceId = serviceId;
		this.fObservationIds = observationIds;
	}
	
	public RCAPurgeData(String configId, String serviceId, StringList observationIds, List<Integer> versions) {
		super();
		this.fConfigId = configId;
		this.fServiceId = serviceId;
		this.fObservationIds = observationIds;
		this.fVersions = versions;
	}
	
	/**
	 * Config id, observation ids and versions are not checked, so a request with any of them null
	 * still passes. When StringUtil.nil reports the service id as nil, an error is logged and
	 * false is returned.
	 */
	public boolean isValid(){
		boolean valid = true;
		if(StringUtil.nil(fServiceId)){
			Log.error("Service id is nil");
			valid = false;
		}
		
		return valid;
	}

	public String getServiceId() {
		return fServiceId;
	}

	public void setServiceId(String serviceId) {
		this.fServiceId = serviceId;
	}

	public StringList getObservationIds() {
		return fObservationIds;
	}

	public List<Integer> getVersions() {
		return fVersions;
	}
	public String getConfigId() {
		return fConfigId;
	}

	public void setConfigId(String configId) {
		this.fConfigId = configId;
	}

	public void setObservationIds(StringList observationIds) {
		this.fObservationIds = observationIds;
	}

	public void setVersions(List<Integer> versions) {
		this.fVersions = versions;
	}
}
