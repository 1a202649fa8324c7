package com.draritra.sa.analytics.common.model;

/**
 * Represents each alert (which will be incident) in group
 */
public class RCAGroupAlertModel {
	
	/**
	 * Links RCA groups to their alerts by the two foreign keys.
	 */
	public static final String TABLE = "sa_rca_group_alert";
	public static final String GROUP_ID = "group_id";
	public static final String ALERT_ID = "alert_id";
	
	private RCAGroupAlertModel() {
		
	}
}
