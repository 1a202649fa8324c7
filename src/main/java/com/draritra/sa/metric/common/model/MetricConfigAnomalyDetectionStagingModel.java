package com.draritra.sa.metric.common.model;

/**
 * Defines the column names and table names for the staging table of modified or
 * new anomaly detection configuration.
 * 
 *
 */
public class MetricConfigAnomalyDetectionStagingModel {

	/**
	 * The sys_id of the referenced record from the metric mapping table.
	 */
	public static final String METRIC_MAP_SYS_ID = "metric_map_sys_id";
	
	/**
	 * The sys_id of the referenced record from the metric type table.
	 */
	public static final String METRIC_TYPE_ID = "metric_type_id";
	
	/**
	 * The action level for anomaly detection and warm start.
	 */
	public static final String ANOMALY_DETECTION_ACTION_LEVEL = "anomaly_detection_action_level";
	
	/**
	 * A counter to keep track of the number of times the MID
	 * server has restarted since this record was inserted.
	 */
	public static final String COUNTER = "counter";
	
	/**
	 * Name of the anomaly detection configuration table.
	 */
	public static final String TABLE = "sa_metric_config_anomaly_detection_staging";
	
	// Don't allow instantiation.
	private MetricConfigAnomalyDetectionStagingModel(){
		
	}
}
