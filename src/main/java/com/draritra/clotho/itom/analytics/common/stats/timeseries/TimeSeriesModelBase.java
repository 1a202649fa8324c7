package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * Time range, control bound factor and standard deviation shared by the models; the bounds lie
 * the factor times the deviation away from the expected value.
 */
abstract class TimeSeriesModelBase implements ITimeSeriesModel {
	private static final double MILLIS_PER_HOUR = 3600000;

	private final long fOrigin;
	private final long fHorizon;
	private final double fStdDev;
	private final double fControlBoundFactor;

	TimeSeriesModelBase(long originTime, long horizonTime, double stdDev, double controlBoundFactor) {
		fOrigin = originTime;
		fHorizon = horizonTime;
		fStdDev = stdDev;
		fControlBoundFactor = controlBoundFactor;
	}

	@Override
	public long getOriginTime() {
		return fOrigin;
	}

	@Override
	public long getHorizonTime() {
		return fHorizon;
	}

	@Override
	public double getControlBoundFactor() {
		return fControlBoundFactor;
	}

	double getDeviation() {
		return fStdDev;
	}

	@Override
	public double getUpperControlBound(long time) {
		return getExpectedValue(time) + fControlBoundFactor * fStdDev;
	}

	@Override
	public double getLowerControlBound(long time) {
		return getExpectedValue(time) - fControlBoundFactor * fStdDev;
	}

	/**
	 * Fractional hours from the origin; times outside origin..horizon are refused.
	 */
	double hoursSinceOrigin(long time) {
		if (time < fOrigin || time > fHorizon) {
			throw new IllegalArgumentException("time out of range");
		}
		return (time - fOrigin) / MILLIS_PER_HOUR;
	}
}
