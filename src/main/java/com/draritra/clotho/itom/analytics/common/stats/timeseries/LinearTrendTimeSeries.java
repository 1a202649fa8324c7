/*
 * Evaluates a SerialLinearFunction at the hours elapsed since origin, and the residual deviation
 * sets the width of the base class's control bounds. For trend 5 + 0.5t, a time 7,200,000 ms after
 * origin is 2 hours and gives 6. Times outside origin..horizon throw IllegalArgumentException.
 */
package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * Expected value is a straight line in hours since the origin.
 */
public class LinearTrendTimeSeries extends TimeSeriesModelBase {

	private final SerialLinearFunction fTrend;

	public LinearTrendTimeSeries(long originTime, long horizonTime, SerialLinearFunction trend,
			double residualStdDev, double controlBoundFactor) {
		super(originTime, horizonTime, residualStdDev, controlBoundFactor);
		fTrend = trend;
	}

	public SerialLinearFunction getTrendComponent() {
		return fTrend;
	}

	public double getResidualStdDev() {
		return getDeviation();
	}

	@Override
	public double getExpectedValue(long time) {
		return fTrend.value(hoursSinceOrigin(time));
	}
}
