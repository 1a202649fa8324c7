package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * A state-space model estimated by a Kalman filter; LocalLevelKalmanFilterModel is the one kind.
 */
public interface IKalmanFilterModel {
}
