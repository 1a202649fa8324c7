/*
 * Immutable record of a metric series: subject id, subject table name and metric name, plus an
 * optional CI sys_id and resource id. All fields are final and exposed only through getters.
 */
package com.draritra.sa.metric.common.model;

/**
 * This class holds the base information of a metric series.
 * 
 *
 */
public class MetricBaseSeriesInfo {

	final private String fSubjectId;
	final private String fSubjectTableName;
	final private String fMetricName;
	final private String fCiSysId;
	final private String fResourceId;
	
	/**
	 * Builds a series with no CI or resource; getCiSysId and getResourceId then return null.
	 */
	public MetricBaseSeriesInfo(String subjectId, String subjectTableName, String metricName){
		this(subjectId, subjectTableName, metricName, null, null);
	}
	
	public MetricBaseSeriesInfo(String subjectId, String subjectTableName, String metricName, String ciSysId, String rId){
		fSubjectId = subjectId;
		fSubjectTableName = subjectTableName;
		fMetricName = metricName;
		fCiSysId = ciSysId;
		fResourceId = rId;
	}
	
	public String getSubjectId(){
		return fSubjectId;
	}
	
	public String getSubjectTableName(){
		return fSubjectTableName;
	}
	
	public String getMetricName(){
		return fMetricName;
	}
	
	public String getCiSysId(){
		return fCiSysId;
	}
	
	public String getResourceId(){
		return fResourceId;
	}
}
