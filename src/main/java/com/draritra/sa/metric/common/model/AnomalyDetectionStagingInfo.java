package com.draritra.sa.metric.common.model;

/**
 * Encapsulates a set of parameters that is linked to a record from
 * {@link MetricConfigAnomalyDetectionStagingModel}'s staging table.
 *
 */
public class AnomalyDetectionStagingInfo {
	
	/**
	 * This is a mutable holder. Setters replace fields one at a time and nothing is checked.
	 */
	private AnomalyDetectionActionLevel fAnomalyDetectionActionLevel;
	
	private String fMetricMapSysId;
	
	private String fMetricTypeId;
	
	/**
	 * This is a copy of the staging record's counter, and setCounter only changes this field.
	 */
	private int fCounter;
	
	/**
	 * @param anomalyDetectionActionLevel The level to which anomaly detection is
	 * permitted to execute.
	 * @param metricMapSysId The sys_id of the metric mapping to be used.
	 * @param metricTypeId The sys_id of the metric type record to be used.
	 * @param counter The current value of the staging record's counter.
	 */
	public AnomalyDetectionStagingInfo(
			AnomalyDetectionActionLevel anomalyDetectionActionLevel,
			String metricMapSysId,
			String metricTypeId,
			int counter){
		
		// Stored as given with no validation, so a null level or null id stays null.
		fAnomalyDetectionActionLevel = anomalyDetectionActionLevel;
		fMetricMapSysId = metricMapSysId;
		fMetricTypeId = metricTypeId;
		fCounter = counter;
	}
	
	/**
	 * @return The level to which anomaly detection is
	 * permitted to execute.
	 */
	public AnomalyDetectionActionLevel getAnomalyDetectionActionLevel() {
		return fAnomalyDetectionActionLevel;
	}
	
	public void setAnomalyDetectionActionLevel(AnomalyDetectionActionLevel anomalyDetectionActionLevel) {
		fAnomalyDetectionActionLevel = anomalyDetectionActionLevel;
	}
	
	/**
	 * @return The sys_id of the metric mapping record to be used.
	 */
	public String getMetricMapSysId() {
		return fMetricMapSysId;
	}
	
	public void setMetricMapSysId(String metricMapSysId){
		fMetricMapSysId = metricMapSysId;
	}
	
	/**
	 * @return The sys_id of the metric type record to be used.
	 */
	public String getMetricTypeId() {
		return fMetricTypeId;
	}
	
	public void setMetricTypeId(String metricTypeId){
		fMetricTypeId = metricTypeId;
	}
	
	/**
	 * @return The current value of the staging record's counter.
	 */
	public int getCounter() {
		return fCounter;
	}
	
	public void setCounter(int counter) {
		fCounter = counter;
	}

}
