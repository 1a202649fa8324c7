package com.draritra.sa.metric.common.model;

/**
 * Stores the name of the metric type table and column names.
 *
 */
public class MetricTypeModel {

	// Table Name
	public static final String TABLE_NAME = "sa_metric_type";

	// Columns
	public static final String METRIC_TYPE = "metric_type";
	/**
	 * Base reference column for the dotted source metric paths below.
	 */
	public static final String SOURCE_METRIC_TYPE = "source_metric_type";
	public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";
	public static final String METRIC_TYPE_TINY_NAME = "metric_type_tiny_name";

	// Source Metric Columns
	public static final String MONITORED_OBJECT_TYPE = SOURCE_METRIC_TYPE + ".monitored_obj_type";
	/**
	 * Resolves to "source_metric_type.source_metric_type", the field with the same name on the
	 * referenced record.
	 */
	public static final String SOURCE_METRIC_TYPE_NAME = SOURCE_METRIC_TYPE + "."
			+ SOURCE_METRIC_TYPE;

	// Fields defined on source_metric type
	public static final String SOURCE = SOURCE_METRIC_TYPE + "." + "source";

	public static final String SYS_ID = "sys_id";

}
