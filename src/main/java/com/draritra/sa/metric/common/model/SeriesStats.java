package com.draritra.sa.metric.common.model;

/**
 * Class that contains all stats that are stored in sa_metric_base_series.
 */
public class SeriesStats {

	// These values cannot be null
	private int fObsInterval;
	private String fDistRating;

	// These values can either be null or a double
	private Double fDistScore;
	private Double fMinValue;
	private Double fControlFactor;

	/**
	 * Nothing is validated. The rating is stored as given, and the Double fields accept null.
	 */
	public SeriesStats(int obsInterval, String distRating, Double distScore, Double minValue,
			Double controlFactor) {
		this.fObsInterval = obsInterval;
		this.fDistRating = distRating;
		this.fDistScore = distScore;
		this.fMinValue = minValue;
		this.fControlFactor = controlFactor;

	}

	public int getObsInterval() {
		return fObsInterval;
	}


	public String getDistRating() {
		return fDistRating;
	}

	/**
	 * This can be null, so unboxing it to double throws NullPointerException. The same applies to
	 * getMinValue and getControlFactor.
	 */
	public Double getDistScore() {
		return fDistScore;
	}
	
	public Double getMinValue() {
		return fMinValue;
	}

	public Double getControlFactor() {
		return fControlFactor;
	}

}
