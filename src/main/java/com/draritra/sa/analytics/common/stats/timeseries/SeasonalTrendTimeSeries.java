/*
 * Models data as a seasonal spline plus a trend function, both evaluated at the same
 * hours-since-origin value and summed. The bounds sit at a constant distance from that sum: the
 * control-bound factor times the residual standard deviation. The z-score divides the distance
 * from the sum by the residual deviation, which the constructor keeps at or above MIN_STD_DEV.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import com.google.common.base.Preconditions;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.TimeSeriesClass;

import java.io.Serializable;

import org.apache.commons.math3.analysis.UnivariateFunction;

public class SeasonalTrendTimeSeries extends TimeSeriesBase implements ITimeSeriesModel, Serializable {
	private static final long serialVersionUID = 1L;
	private final SerialPolynomialSpline fSeasonalComponent;
	private final UnivariateFunction fTrendComponent;
	private final double fResidualStdDev;	
	
	public SeasonalTrendTimeSeries(long originTime, long horizonTime,
			SerialPolynomialSpline seasonalComponent, UnivariateFunction trendComponent,
			double residualStdDev, double controlFactor) {
		super(originTime, horizonTime);
		
		Preconditions.checkArgument(residualStdDev >= 0, "Standard Deviation must be non-negative");
		// A zero deviation is allowed by the check and then lifted to MIN_STD_DEV, so getZScore
		// always divides by a positive number.
		residualStdDev = Math.max(residualStdDev, MIN_STD_DEV);		
		
		fSeasonalComponent = seasonalComponent;
		fTrendComponent = trendComponent;
		fResidualStdDev = residualStdDev;
		
		// Writes the inherited field directly, with the same effect as setControlBoundFactor.
		this.fControlBoundFactor = controlFactor;
    }

	public SerialPolynomialSpline getSeasonalComponent() {
		return fSeasonalComponent;
	}
	public UnivariateFunction getTrendComponent() {
		return fTrendComponent;
	}
	public double getResidualStdDev() {
		return fResidualStdDev;
	}

	@Override
	public double getExpectedValue(long time) {
		double s = hoursSinceOrigin(time);
		// For example, at 2 hours past origin, a spline value of 5.0 and a trend value of 1.5 give
		// 6.5. A time outside origin..horizon throws in hoursSinceOrigin before either component
		// is evaluated.
		return fSeasonalComponent.value(s) + fTrendComponent.value(s);
	}

	@Override
	public double getUpperControlBound(long time) {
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
		// Only scalar settings are printed; neither component is rendered.
		return String.format("SeasonalTrendTimeSeries: [origin=%d, horizon=%d, cf=%f, stddev=%f]",
				fOrigin, fHorizon,
				fControlBoundFactor, fResidualStdDev);
	}
	
	@Override
	public String getModelClass() {
		return TimeSeriesClass.DataType.WEEKLY.toString();
	}
}
