package com.draritra.sa.analytics.common.model;

/**
 * Model that represents an alert that has passed filtering and been stored
 * 
 */
public class AnalyticsAlertModel {
	
	/**
	 * Constants name the columns of the stored alert table. FEATURE_IDENTIFIER and METRIC_NAME are
	 * separate columns.
	 */
	public static final String TABLE = "sa_analytics_alert";
	
	/**
	 *  The CI the metric concerns
	 */
	public static final String CMDB_CI = "cmdb_ci";
	
	/**
	 * The metric that generated the alert
	 */
	public static final String METRIC_NAME = "metric_name";
	
	/**
	 * Not necessary, in case we want to associate with a resource
	 */
	public static final String RESOURCE = "resource";
	
	/**
	 * The severity of the alert
	 */
	public static final String SEVERITY = "severity";
	
	/**
	 * Time the alert was generated
	 */
	public static final String LAST_REMOTE_TIME = "last_remote_time";
	
	/**
	 * The alert sys id passed along by the event processor
	 */
	public static final String ALERT_SYS_ID = "alert_sys_id";
	
	/**
	 * The type of the alert, metric name of the alert
	 */
	public static final String FEATURE_IDENTIFIER = "feature_identifier";
	
	/**
	 * Private constructor: the class only holds constants.
	 */
	private AnalyticsAlertModel() {
		
	}
}
