/*
 * Holds only string constants: the svc_recomputation_log table name and its column names,
 * including a topic and a metric key and value pair.
 */
package com.draritra.sw.model;

public class SvcRecomputationLogModel {
	public static final String TABLE_NAME = "svc_recomputation_log";
	public static final String GUID = "guid";
	/**
	 * ENVIRONMENT and LAYER have the same values as the constants of those names in
	 * SvcChangesModel.
	 */
	public static final String ENVIRONMENT = "environment";
	public static final String LAYER = "layer";
	public static final String TOPIC = "topic";
	public static final String METRIC_KEY = "metric_key";
	public static final String METRIC_VALUE = "metric_value";
	public static final String SYS_ID = "sys_id";
	public static final String SYS_TAGS = "sys_tags";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SYS_CREATED_BY = "sys_created_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
}
