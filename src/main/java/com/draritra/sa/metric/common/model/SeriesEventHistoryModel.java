/*
 * Names the sa_series_event_history table and its columns as constants; the private constructor
 * keeps the class from being instantiated, so the names are used statically.
 */
package com.draritra.sa.metric.common.model;

public final class SeriesEventHistoryModel {
	
	// Table
	public static final String TABLE = "sa_series_event_history";

	// Columns
	public static final String CMDB_CI = "cmdb_ci";
	public static final String METRIC_TYPE_ID = "metric_type_id";
	public static final String TIME = "time";
	public static final String EVENT = "event";
	public static final String EXPIRATION_TIME = "expiration_time";
	public static final String RESOURCE_ID = "resource_id";
	
	private SeriesEventHistoryModel() {
				
	}
	
}
