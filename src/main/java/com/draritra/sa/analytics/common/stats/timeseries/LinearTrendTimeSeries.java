/*
 * Models data as a straight line in hours since origin, with a band of fixed width around it. The
 * width is the control-bound factor times the residual standard deviation. The expected value,
 * both bounds and the z-score all evaluate the trend at the offset from hoursSinceOrigin, so any
 * time outside origin..horizon throws.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import com.google.common.base.Preconditions;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.TimeSeriesClass;

import java.io.Serializable;

public class LinearTrendTimeSeries extends TimeSeriesBase implements ITimeSeriesModel, Serializable {
	private static final long serialVersionUID = 1L;
	private final SerialLinearFunction fTrendComponent;
	private final double fResidualStdDev;	
	
	public LinearTrendTimeSeries(long originTime, long horizonTime,
			SerialLinearFunction trendComponent,
			double residualStdDev, double controlFactor) {
		super(originTime, horizonTime);
		Preconditions.checkArgument(residualStdDev >= 0, "Standard Deviation must be non-negative");
		// Zero passes the non-negative check and is then raised to MIN_STD_DEV, e.g. 0.0 becomes
		// 1e-10, so getZScore never divides by zero.
		residualStdDev = Math.max(residualStdDev, MIN_STD_DEV);			

		fTrendComponent = trendComponent;
		fResidualStdDev = residualStdDev;
		this.setControlBoundFactor(controlFactor);
	}

	public SerialLinearFunction getTrendComponent() {
		return fTrendComponent;
	}
	public double getResidualStdDev() {
		return fResidualStdDev;
	}
	

	@Override
	public double getExpectedValue(long time) {
		double s = hoursSinceOrigin(time);
		return fTrendComponent.value(s);
	}

	@Override
	public double getUpperControlBound(long time) {
		// The offset does not depend on time: factor 3 and stddev 2 place the bound 6 above the
		// line everywhere.
		return getExpectedValue(time) + fControlBoundFactor * fResidualStdDev;
	}

	@Override
	public double getLowerControlBound(long time) {
		return getExpectedValue(time) - fControlBoundFactor * fResidualStdDev;
	}

	@Override
	public double getZScore(long time, double value) {
		return (value - getExpectedValue(time)) / fResidualStdDev;
	}

	@Override
	public String toString() {
		// coeffs[0] is the intercept and coeffs[1] the slope per hour since origin.
		double[] coeffs = fTrendComponent.getCoefficients();
		return String.format(
				"LinearTrendTimeSeries: [origin=%d, horizon=%d, cf=%f, stddev=%f, c0=%f, c1=%f]",
				fOrigin, fHorizon,
				this.getControlBoundFactor(), fResidualStdDev,
				coeffs[0], coeffs[1]);
	}
	
	@Override
	public String getModelClass() {
		return TimeSeriesClass.DataType.TRENDY.toString();
	}
}
