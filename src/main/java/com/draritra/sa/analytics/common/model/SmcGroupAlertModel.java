package com.draritra.sa.analytics.common.model;

/**
 * This class defines table names and column names used in the SMC group alert tables
 */
public class SmcGroupAlertModel {
	/**
	 * Constants only; no instance can be created, because the constructor is private.
	 */
	private SmcGroupAlertModel() {
	}

	/**
	 * Tables
	 */
	public static final String TABLE = "sa_rca_smc_group_alert";		
	
	/*
	* This is the group id associated with this alert
	*/
	public static final String GROUP_ID ="group_id";
	
	/*
	* This is the alert id associated with this group
	*/
	public static final String ALERT_ID ="alert_id";	
}
