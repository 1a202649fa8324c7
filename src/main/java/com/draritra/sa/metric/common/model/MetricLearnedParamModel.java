/*
 * Table and column names for learned parameters, keyed by CI and metric type with an observation
 * interval.
 */
package com.draritra.sa.metric.common.model;

public class MetricLearnedParamModel {
    public static final String TABLE = "sa_metric_learned_param";
    public static final String OBS_INTERVAL = "obs_interval";
    public static final String CMDB_CI = "cmdb_ci";
    public static final String METRIC_TYPE_ID = "metric_type_id";

    private MetricLearnedParamModel() {
    }
}
