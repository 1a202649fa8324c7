package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * A time-series model valid from its origin to its horizon time (milliseconds since the epoch).
 * It gives the expected value at a time and the control bounds around it: the expected value plus
 * or minus the control bound factor times the model's standard deviation.
 */
public interface ITimeSeriesModel {

	long getOriginTime();

	long getHorizonTime();

	double getControlBoundFactor();

	double getExpectedValue(long time);

	double getUpperControlBound(long time);

	double getLowerControlBound(long time);
}
