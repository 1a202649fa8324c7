/*
 * Supplies the table and column names of sa_metric_bound_setting_custom_param through the
 * ICustomParamTableMetadata getters, so code written against that interface can query this table;
 * each getter returns a fixed private constant.
 */
package com.draritra.sa.metric.common.model;

public class MetricBoundSettingCustomParamModel implements ICustomParamTableMetadata {
	private static final String TABLE = "sa_metric_bound_setting_custom_param";

	// Columns
	private static final String CMDB_CI = "cmdb_ci";
	private static final String METRIC_TYPE_ID = "metric_type_id";
	private static final String RESOURCE_ID = "resource_id";
	private static final String CONFIG = "config";

	@Override
	public String getCiIdColName() {
		return CMDB_CI;
	}

	@Override
	public String getTableName() {
		return TABLE;
	}

	@Override
	public String getMetricTypeIdColName() {
		return METRIC_TYPE_ID;
	}

	@Override
	public String getResourceIdColName() {
		return RESOURCE_ID;
	}

	@Override
	public String getConfigColName() {
		return CONFIG;
	}

}
