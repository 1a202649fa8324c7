package com.draritra.sa.analytics.common.stats.timeseries;

/**
 * Interface for models that have a model class name
 */
public interface INamedModel {
	/**
	 * Returns a string label for this model, typically used to
	 * identify the data set characteristics covered by the model.
	 * 
	 * @return The model class.
	 */
	public String getModelClass();
}
