/*
 * Holds the origin, horizon and control-bound factor that every model shares. It supplies the
 * array forms of expected value, control bounds and z-score by calling the single-time methods
 * that subclasses implement, once per index. Subclasses turn a time into hours since origin
 * through hoursSinceOrigin, which limits evaluation to the closed origin–horizon range.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public abstract class TimeSeriesBase implements ITimeSeriesModel, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 60 × 60 × 1000. Stored as a double so the division in hoursSinceOrigin keeps fractions of an
	 * hour.
	 */
	private static final double MILLIS_PER_HOUR = 3600000;
	/**
	 * The floor that subclasses apply to their standard deviation so z-scores never divide by
	 * zero.
	 */
	protected static final double MIN_STD_DEV = 1e-10;
	protected long fOrigin;
	protected long fHorizon;
	/**
	 * Stays 0 until a subclass or caller sets it; at 0 both bounds equal the expected value.
	 */
	protected double fControlBoundFactor;
	
    public TimeSeriesBase(long originTime, long horizonTime) {
    	fOrigin = originTime;
    	fHorizon = horizonTime;
    }
    
	@Override
	public final long getOriginTime(){
		return fOrigin;
	}
	@Override
	public final long getHorizonTime(){
		return fHorizon;
	}
	@Override
	public final void setOriginTime(long originTime){
		fOrigin = originTime;
	}
	@Override
	public final void setHorizonTime(long horizonTime){
		fHorizon = horizonTime;
	}
	@Override
	public final double getControlBoundFactor(){
		return fControlBoundFactor;
	}
	@Override
	public final void setControlBoundFactor(double cf){
		fControlBoundFactor = cf;
	}

	@Override
	public void getExpectedValues(long[] times, double[] values) {
		// The caller allocates the output array; a length mismatch throws IllegalArgumentException
		// before anything is written.
		Preconditions.checkArgument(times.length == values.length, "values must have the same length as times");
		for(int i=0; i<times.length; i++) {
			values[i] = this.getExpectedValue(times[i]);
		}
	}

	@Override
	public void getUpperControlBounds(long time[], double value[]){
		Preconditions.checkArgument(time.length == value.length, "values must have the same length as times");
		for(int i=0; i<time.length; i++) {
			value[i] = this.getUpperControlBound(time[i]);
		}
	}

	@Override
	public void getLowerControlBounds(long time[], double value[]){
		Preconditions.checkArgument(time.length == value.length, "values must have the same length as times");
		for(int i=0; i<time.length; i++) {
			value[i] = this.getLowerControlBound(time[i]);
		}
	}

	@Override
	public void getZScores(long[] times, double[] values, double[] scores) {
		Preconditions.checkArgument((times.length == values.length) && (times.length == scores.length),
				"values, times and scores must have the same length");
		for(int i=0; i<times.length; i++) {
			// An out-of-range time throws partway through, leaving the scores already written in
			// place.
			scores[i] = this.getZScore(times[i], values[i]);
		}
	}

	protected double hoursSinceOrigin(long timeMillisSinceEpoch) {
		// Both ends are inclusive. For example, with origin 0 and horizon 7200000, a time of
		// 5400000 gives 1.5 hours, while 7200001 throws.
		if (timeMillisSinceEpoch >= fOrigin && timeMillisSinceEpoch <= fHorizon){
			return (timeMillisSinceEpoch - fOrigin) / MILLIS_PER_HOUR;				
		}
		throw new IllegalArgumentException("time out of range");
	}
}
