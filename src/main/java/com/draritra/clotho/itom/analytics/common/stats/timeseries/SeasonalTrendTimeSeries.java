package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import org.apache.commons.math3.analysis.UnivariateFunction;

/**
 * Expected value is the seasonal spline plus the trend, both taken in hours since the origin.
 */
public class SeasonalTrendTimeSeries extends TimeSeriesModelBase {

	private final SerialPolynomialSpline fSeasonal;
	private final UnivariateFunction fTrend;

	public SeasonalTrendTimeSeries(long originTime, long horizonTime, SerialPolynomialSpline seasonal,
			UnivariateFunction trend, double residualStdDev, double controlBoundFactor) {
		super(originTime, horizonTime, residualStdDev, controlBoundFactor);
		fSeasonal = seasonal;
		fTrend = trend;
	}

	public SerialPolynomialSpline getSeasonalComponent() {
		return fSeasonal;
	}

	/**
	 * A SerialConstant or a SerialLinearFunction.
	 */
	public UnivariateFunction getTrendComponent() {
		return fTrend;
	}

	public double getResidualStdDev() {
		return getDeviation();
	}

	@Override
	public double getExpectedValue(long time) {
		double hours = hoursSinceOrigin(time);
		return fSeasonal.value(hours) + fTrend.value(hours);
	}
}
