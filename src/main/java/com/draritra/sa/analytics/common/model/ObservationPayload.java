/*
 * Wraps a list of maps from string keys to GroupedAlertEntry values as one Serializable object;
 * the list is kept by reference and stays null after the no-arg constructor.
 */
package com.draritra.sa.analytics.common.model;

import com.draritra.sa.analytics.common.util.IAnalyticsConstants;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ObservationPayload implements Serializable, IAnalyticsConstants {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Serializing this field also requires the runtime List and Map types to be Serializable.
	 */
	private List<Map<String, GroupedAlertEntry>> fPayload;
	
	public ObservationPayload() {
        super();
    }
    
    public ObservationPayload (List<Map<String, GroupedAlertEntry>> payload) {
    	fPayload = payload;
    }
    
	public List<Map<String, GroupedAlertEntry>> getPayload() {
		return fPayload;
	}
	
	public void setPayload(List<Map<String, GroupedAlertEntry>> payload) {
		fPayload = payload;
	}

}
