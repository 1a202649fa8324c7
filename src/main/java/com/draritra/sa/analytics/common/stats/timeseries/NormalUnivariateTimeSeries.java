package com.draritra.sa.analytics.common.stats.timeseries;

import com.google.common.base.Preconditions;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.TimeSeriesClass;

import java.io.Serializable;

/**
 * This model expresses the expected value (horizontal line support) of the data in a given period.
 * 
 * Data points are modeled as normally/Gaussian distributed around a constant mean with a given
 * standard deviation. Any significant disturbance away from the mean, i.e. a point outside the
 * control bounds, is evidence of an anomaly.
 */
public class NormalUnivariateTimeSeries extends TimeSeriesBase implements ITimeSeriesModel, Serializable {
	private static final long serialVersionUID = 1L;
	private final double fMean;
	private final double fStdDev;

	/**
	 * Constructor for the NormalUnivariateTimeSeries model.
	 * 
	 * @param originTime
	 *           The start time for the model.
	 * @param horizonTime
	 *           The end time for the model.
	 * @param mean
	 *            The mean from which data points are distributed. This is the model's expected value for
	 *            all times.
	 * @param stdDev
	 *            The standard deviation for the time series. Values below MIN_STD_DEV are replaced by a
	 *            small value relative to the mean.
	 * @param controlFactor
	 *            The factor with which to multiply the standard deviation when calculating the
	 *            control bounds. Lower factors classify more observations as anomalous,
	 *            higher factors fewer.
	 */
	public NormalUnivariateTimeSeries(long originTime, long horizonTime,
			double mean, double stdDev, double controlFactor) {
		super(originTime, horizonTime);
		Preconditions.checkArgument(stdDev >= 0, "Standard Deviation must be non-negative");
		// The floor scales with the mean, unlike the flat MIN_STD_DEV used by the trend models.
		// Example: mean 1e6 with deviation 0 becomes 1e-4; mean 0 becomes 1e-10.
		if(stdDev < MIN_STD_DEV) {
			//
			// std dev is effectively zero, we want to make it "small" relative to the mean,
			// but never below MIN_STD_DEV.
			//
			stdDev = Math.max(MIN_STD_DEV * Math.abs(mean), MIN_STD_DEV);
		}
		
		fMean = mean;
		fStdDev = stdDev;
		// Same effect as the setter, which is final in the base class.
		this.fControlBoundFactor = controlFactor;
	}

	/**
	 * Constructor for the NormalUnivariateTimeSeries model.
	 * 
	 * This version of the method uses the default control bound factor of 3.
	 * 
	 * @param originTime
	 *           The start time for the model.
	 * @param horizonTime
	 *           The end time for the model.
	 * @param mean
	 *            The mean from which data points are distributed. This is the model's expected value for
	 *            all times.
	 * @param stdDev
	 *            The standard deviation for the time series.
	 */

	public NormalUnivariateTimeSeries(long originTime, long horizonTime,
			double mean, double stdDev) {
		// With factor 3, the bounds are the mean plus or minus three deviations.
		this(originTime, horizonTime, mean, stdDev, 3);
	}
	
	public double getMean() {
		return fMean;
	}
	public double getStdDev() {
		return fStdDev;
	}

	@Override
	public double getExpectedValue(long time) {
		// The time is never range-checked here, so times outside origin..horizon do not throw,
		// unlike the trend models.
		return fMean;
	}

	@Override
	public double getUpperControlBound(long time) {
		return fMean + fControlBoundFactor * fStdDev;
	}

	@Override
	public double getLowerControlBound(long time) {
		return fMean - fControlBoundFactor * fStdDev;
	}
	
	@Override
	public double getZScore(long time, double value) {
		// The deviation is always positive after construction, so the result is finite for finite
		// input.
		return (value - fMean) / fStdDev;
	}
	
	@Override
	public String toString() {
		return String.format("NormalUnivariateTimeSeries: [origin=%d, horizon=%d, cf=%f, mean=%f, stddev=%f]",
				fOrigin, fHorizon,
				fControlBoundFactor, fMean, fStdDev);
	}

	@Override
	public String getModelClass() {
		return TimeSeriesClass.DataType.NOISY.toString();
	}
}
