/*
 * Table and column names for the metric map, which links a CI and a metric type to a metric
 * identifier, with expiration, active, source and update-time fields.
 */
package com.draritra.sa.metric.common.model;

public class MetricMapModel {
    public static final String TABLE = "sa_metric_map";
    public static final String CMDB_CI = "cmdb_ci";
    public static final String METRIC_TYPE_ID = "metric_type_id";
    public static final String METRIC_IDENTIFIER = "metric_identifier";
    public static final String EXPIRATION = "expiration";
    public static final String ACTIVE = "active";
    public static final String SOURCE = "source";
    public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";
    public static final String EVENT = "event";
    public static final String RESOURCE = "resource";
    public static final String PROMOTION_PARAMETER = "promotion_parameter";
    /**
     * Built by joining the CMDB_CI value and sys_class_name with a dot, which gives
     * "cmdb_ci.sys_class_name". It follows CMDB_CI, so renaming that column changes this path too.
     */
    public static final String CMDB_CI_SYS_CLASS_NAME = String.format("%s.%s", MetricMapModel.CMDB_CI, "sys_class_name");

    private MetricMapModel() {
    }
}
