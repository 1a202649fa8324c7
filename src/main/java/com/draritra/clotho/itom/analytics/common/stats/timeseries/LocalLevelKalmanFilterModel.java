package com.draritra.clotho.itom.analytics.common.stats.timeseries;

/**
 * Local level model: the series is a level that drifts as a random walk (level noise variance),
 * observed with noise (observation noise variance). Holds the filter's level estimate and its
 * variance.
 */
public class LocalLevelKalmanFilterModel implements IKalmanFilterModel {

	private final double fLevel;
	private final double fLevelVariance;
	private final double fLevelNoiseVariance;
	private final double fObservationNoiseVariance;

	public LocalLevelKalmanFilterModel(double level, double levelVariance, double levelNoiseVariance,
			double observationNoiseVariance) {
		fLevel = level;
		fLevelVariance = levelVariance;
		fLevelNoiseVariance = levelNoiseVariance;
		fObservationNoiseVariance = observationNoiseVariance;
	}

	public double getLevel() {
		return fLevel;
	}

	public double getLevelVariance() {
		return fLevelVariance;
	}

	public double getLevelNoiseVariance() {
		return fLevelNoiseVariance;
	}

	public double getObservationNoiseVariance() {
		return fObservationNoiseVariance;
	}
}
