/*
 * Constant holder for a table name and its CI, metric type and config columns; not instantiable.
 */
package com.draritra.sa.metric.common.model;

public class MetricConfigCustomParamModel {
    
    public static final String TABLE = "sa_metric_config_custom_param";

    public static final String CMDB_CI = "cmdb_ci";

    public static final String METRIC_TYPE_ID = "metric_type_id";

    public static final String CONFIG = "config";

    private MetricConfigCustomParamModel() {

    }
}
