package com.draritra.sa.analytics.common.stats.timeseries;

/**
 * Interface that represents a time series model.
 * 
 * A model evaluates a data point at a particular time, comparing it to an expected value.
 * The residual is the difference between the data point and expected value,
 * and is standardized by dividing by the residual standard deviation (stddev)
 * 
 * The time range of this model must be specified: from origin to horizon
 * 
 */
public interface ITimeSeriesModel extends INamedModel {
	/**
	 * getOriginTime - the starting time for model evaluation
	 * @return The time as a long, representing milliseconds from the epoch.
	 */
	public long getOriginTime();
	/**
	 * getHorizonTime - the ending time for model evaluation
	 * @return The time as a long, representing milliseconds from the epoch.
	 */
	public long getHorizonTime();
	
	/**
	 * setOriginTime - the starting time for model evaluation
	 * @param time The time in milliseconds
	 */
	public void setOriginTime(long time);
	/**
	 * setHorizonTime - the ending time for model evaluation
	 * @param time The time in milliseconds
	 */
	public void setHorizonTime(long time);

	/**
	 * Returns the factor that scales the standard deviation to place the control bounds. The
	 * bounds are the expected value plus or minus this factor times the deviation. Example: factor
	 * 3, expected 10 and deviation 2 give bounds 4 and 16.
	 */
	public double getControlBoundFactor();    
	/**
	 * setControlBoundFactor - sets the factor by which the standard deviation is multiplied
	 * to calculate the control bounds. If the data distribution is truly normal, then a factor of ~2 encloses 95% of the data points.
	 * 
	 * @param cf The control bound factor multiplied by the std dev to calculate control bounds.
	 */
	public void setControlBoundFactor(double cf);

	/**
	 * getExpectedValue - evaluates the fitted time series model to get the value
	 * representing the level of normal activity (no anomaly)
	 * @param time - a time value in the training horizon
	 * @return The expected value at this time. The expected value plus/minus the control bounds can be used
	 * to identify an event as anomalous.
	 */
	public double getExpectedValue(long time);
	
	/**
	 * getExpectedValues - evaluates the fitted time series model to get the value
	 * representing the level of normal activity (no anomaly)
	 * @param times - a long array of times in the training horizon
	 * @param value - a double array receiving the expected value of the model at each specified time
	 */
	public void getExpectedValues(long times[], double value[]);


	/**
	 * getUpperControlBound - the upper control bound is useful for determining whether
	 * data points are anomalous by simply comparing them to the model's upper control
	 * bound.
	 * @param time - a time value in the training horizon
	 * @return The upper control bound - an absolute upper limit that a normal data point
	 * will lie under, given the model parameters
	 */
	public double getUpperControlBound(long time);
	
	/**
	 * getUpperControlBounds - the upper control bound is useful for determining whether
	 * data points are anomalous by simply comparing them to the model's upper control
	 * bound.
	 * @param times - a long array of times
	 * @param value - a double array receiving the upper bound of the model at each specified time
	 */
	public void getUpperControlBounds(long times[], double value[]);

	/**
	 * getLowerControlBound - the lower control bound is useful for determining whether
	 * data points are anomalous by simply comparing them to the model's lower control
	 * bound.
	 * @param time - a time value in the training horizon
	 * @return The lower control bound - an absolute lower limit that a normal data point
	 * will lie above, given the model parameters
	 */
	public double getLowerControlBound(long time);

	/**
	 * getLowerControlBounds - the lower control bound is useful for determining whether
	 * data points are anomalous by simply comparing them to the model's lower control
	 * bound.
	 * @param times - a long array of times
	 * @param value - a double array receiving the lower bound of the model at each specified time
	 */
	public void getLowerControlBounds(long times[], double value[]);

	
	/**
	 * getZScore - returns the standardized z-score for further analysis.
	 * @param time - a time value in the training horizon
	 * @param value - the actual data point to evaluate
	 * @return The z-score - the data point's distance from its expected value,
	 * expressed as a multiple of the standard deviation
	 */
	public double getZScore(long time, double value);
	
	/**
	 * getZScores - returns the standardized z-scores for further analysis.
	 * @param times - a long array of times
	 * @param values - the actual data points to evaluate
	 * @param scores - an array receiving the z-score of each data point
	 */
	public void getZScores(long[] times, double[] values, double[] scores);
}
