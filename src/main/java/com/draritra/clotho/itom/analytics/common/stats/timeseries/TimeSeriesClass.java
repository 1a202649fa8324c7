package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * Classes of time-series data; each model names the class of data it was fitted to.
 */
public final class TimeSeriesClass {

	/**
	 * NOISY data varies around a constant level, TRENDY data follows a straight line, WEEKLY data
	 * repeats a weekly pattern on top of a trend.
	 */
	public enum DataType {
		NOISY, TRENDY, WEEKLY
	}

	private TimeSeriesClass() {
	}
}
