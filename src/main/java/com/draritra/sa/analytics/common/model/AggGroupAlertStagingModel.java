package com.draritra.sa.analytics.common.model;

/**
 * AggGroupAlertSTaging Data Model
 */
public class AggGroupAlertStagingModel {
	
	/**
	 * Table name
	 */
	public static final String TABLE = "sa_agg_group_alert_staging";
	
	/**
	 * Foreign alert key
	 */
	public static final String ALERT_ID = "alert_id";
	
	/**
	 * The time when the alert occurred
	 */
	public static final String ALERT_TIME = "alert_time";
	
	/**
	 * The CI the alert belongs to
	 */
	public static final String CMDB_CI = "cmdb_ci";
	
	/**
	 * The group id the alert should be part of
	 */
	public static final String GROUP_ID = "group_id";
	
	/**
	 * The type/metric the alert represents
	 */
	public static final String FEATURE_IDENTIFIER = "feature_identifier";
	
}
