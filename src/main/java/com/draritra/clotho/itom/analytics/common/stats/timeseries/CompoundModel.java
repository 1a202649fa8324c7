/*
 * Holds a time-series model and a local level Kalman filter model side by side, and either may be
 * null. CompoundModelSerializer writes only the parts that are set. When reading, it builds a
 * model with the no-argument constructor and fills it through the setters.
 */
package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * A time-series model together with a local level Kalman filter model; either part may be
 * missing (null).
 */
public class CompoundModel {

	private ITimeSeriesModel fTimeSeriesModel;
	private LocalLevelKalmanFilterModel fLocalLevelKalmanFilterModel;

	public CompoundModel() {
	}

	public CompoundModel(ITimeSeriesModel timeSeriesModel, LocalLevelKalmanFilterModel localLevelModel) {
		fTimeSeriesModel = timeSeriesModel;
		fLocalLevelKalmanFilterModel = localLevelModel;
	}

	public ITimeSeriesModel getTimeSeriesModel() {
		return fTimeSeriesModel;
	}

	public void setTimeSeriesModel(ITimeSeriesModel timeSeriesModel) {
		fTimeSeriesModel = timeSeriesModel;
	}

	public LocalLevelKalmanFilterModel getLocalLevelKalmanFilterModel() {
		return fLocalLevelKalmanFilterModel;
	}

	public void setLocalLevelKalmanFilterModel(LocalLevelKalmanFilterModel localLevelModel) {
		fLocalLevelKalmanFilterModel = localLevelModel;
	}
}
