/*
 * Holds time-series points as a map from a long time key to a double value, starting with an empty
 * map.
 */
package com.draritra.sa.metric.common.model.read.ts;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class TimeSeriesValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<Long, Double> fPoints = Maps.newHashMap();
	
	public TimeSeriesValue() {
		
	}
	
	/**
	 * Replaces the default empty map with the given one, which may be null.
	 */
	public TimeSeriesValue(final Map<Long, Double> points) {
		fPoints = points;
	}

	public Map<Long, Double> getPoints() {
		return fPoints;
	}

	public void setPoints(final Map<Long, Double> points) {
		fPoints = points;
	}
	
}
