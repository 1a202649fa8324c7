package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * Data normally distributed around a constant mean: the expected value is the mean at every time.
 */
public class NormalUnivariateTimeSeries extends TimeSeriesModelBase {

	private final double fMean;

	public NormalUnivariateTimeSeries(long originTime, long horizonTime, double mean, double stdDev,
			double controlBoundFactor) {
		super(originTime, horizonTime, stdDev, controlBoundFactor);
		fMean = mean;
	}

	public double getMean() {
		return fMean;
	}

	public double getStdDev() {
		return getDeviation();
	}

	@Override
	public double getExpectedValue(long time) {
		return fMean;
	}
}
