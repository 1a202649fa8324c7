/*
 * Pairs a CI id with a metric model type; both values are set once by the constructor and only
 * read afterwards, since there are no setters.
 */
package com.draritra.sa.metric.common.model.read.ts;

import com.draritra.sa.metric.common.model.MetricModelType;

public class ModelSyncInfo {
	
	private String fCiSysId;
	private MetricModelType fModelType;
	
	public ModelSyncInfo(final String ciSysId, final MetricModelType modelType) {
		fCiSysId = ciSysId;
		fModelType = modelType;
	}
	
	public String getCiSysId() {
		return fCiSysId;
	}
	
	public MetricModelType getMetricModelType() {
		return fModelType;
	}

}
