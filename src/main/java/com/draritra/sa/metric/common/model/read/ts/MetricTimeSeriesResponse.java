/*
 * Describes one metric's stored result within a CI-level response: metric type id, classifier,
 * trained time, an opaque byte payload, expiration time and model type, each exposed through a
 * getter and setter.
 */
package com.draritra.sa.metric.common.model.read.ts;

import java.io.Serializable;

public class MetricTimeSeriesResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fMetricTypeId;
	private String fClassifier;
	private long fTrainedTime;
	private byte[] fValue;
	private long fExpirationTime;
	/**
	 * Marked transient, so Java serialization drops it, and a deserialized instance has a null
	 * model type even when the sender set one.
	 */
	private transient String fModelType;
	
	public MetricTimeSeriesResponse() {
		
	}
	
	/**
	 * Argument order differs from field order here: the model type comes before the expiration
	 * time.
	 */
	public MetricTimeSeriesResponse(final String metricTypeId, final String classifier, final long trainedTime, 
			final byte[] value, final String modelType, final long expirationTime) {
		fMetricTypeId = metricTypeId;
		fClassifier = classifier;
		fTrainedTime = trainedTime;
		fValue = value;
		fModelType = modelType;
		fExpirationTime = expirationTime;
	}

	public String getMetricTypeId() {
		return fMetricTypeId;
	}

	public void setMetricTypeId(final String metricTypeId) {
		fMetricTypeId = metricTypeId;
	}

	public String getClassifier() {
		return fClassifier;
	}

	public void setClassifier(final String classifier) {
		fClassifier = classifier;
	}
	
	public long getTrainedTime() {
		return fTrainedTime;
	}

	/**
	 * Writes the same field that getTrainedTime reads.
	 */
	public void setTrainingTime(final long trainedTime) {
		fTrainedTime = trainedTime;
	}
	
	public byte[] getValue() {
		return fValue;
	}

	public void setValue(final byte[] value) {
		fValue = value;
	}
	
	public String getModelType() {
		return fModelType;
	}

	public void setModelType(final String modelType) {
		fModelType = modelType;
	}
	
	public long getExpirationTime() {
		return fExpirationTime;
	}

	public void setExpirationTime(final long expirationTime) {
		fExpirationTime = expirationTime;
	}
}
