package com.draritra.sa.metric.common.model;

/**
 * Defines the column names for the metric type deleted data model.
 *
 */
public class MetricTypeDeletedModel {
	// Table
	public static final String TABLE_NAME = "sa_metric_type_deleted";

	// Columns
	public static final String DELETED_SYS_ID = "deleted_sys_id";
	/**
	 * This has the same column name as MetricTypeModel.UPDATED_ON_MILLISECONDS.
	 */
	public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";
}
