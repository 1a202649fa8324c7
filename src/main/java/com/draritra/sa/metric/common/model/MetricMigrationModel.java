package com.draritra.sa.metric.common.model;

/**
 * Defines the columns of the sa_metric_migration data model.
 */
public class MetricMigrationModel {
	
	/**
	 * Do not allow instances to be created. The static attributes
	 * should be accessed via this model class.
	 */
	private MetricMigrationModel() {
				
	}
	
	/**
	 * The five OLD_ and five NEW_ columns correspond to the five fields of MetricBaseSeriesInfo,
	 * with one set for each series.
	 */
	public static final String TABLE = "sa_metric_migration";
	
	
	/**
	 * Keep the OLD_ and NEW_ names paired. Adding a series field needs a column on both sides.
	 */
	public static final String OLD_SUBJECT_ID = "old_subject_id";
	public static final String OLD_TABLE_NAME = "old_table_name";
	public static final String OLD_METRIC_TINY_NAME = "old_metric_tiny_name";
	public static final String OLD_CMDB_CI = "old_cmdb_ci";
	public static final String OLD_RESOURCE_ID = "old_resource_id";
	
	public static final String NEW_SUBJECT_ID = "new_subject_id";
	public static final String NEW_TABLE_NAME = "new_table_name";
	public static final String NEW_METRIC_TINY_NAME = "new_metric_tiny_name";
	public static final String NEW_CMDB_CI = "new_cmdb_ci";
	public static final String NEW_RESOURCE_ID = "new_resource_id";
	
	public static final String MIGRATED = "migrated";

}
