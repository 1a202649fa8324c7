/*
 * Holds the name of the sa_agg_pattern_alert table and its column names as string constants, so
 * queries on that table can share one spelling of each name.
 */
package com.draritra.sa.analytics.common.model;

/**
 * 
 * model of sa_agg_pattern_alert table
 * 
 * 
 *
 */
public class AggPatternAlertModel {
	public static final String TABLE = "sa_agg_pattern_alert";
	
	// Columns
	public static final String PATTERN_ID = "pattern_id";
	public static final String CMDB_CI = "cmdb_ci";
	public static final String FEATURE_IDENTIFIER = "feature_identifier";
	public static final String ALERT_ID = "alert_id";
	public static final String TIME_WINDOW_START = "time_window_start";
	public static final String TIME_WINDOW_END = "time_window_end";
	public static final String TIME_WINDOW_ID = "time_window_id";
	public static final String IS_IN_USE = "is_in_use";
	
}
