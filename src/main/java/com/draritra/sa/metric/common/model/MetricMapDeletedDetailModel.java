/*
 * Table and column names that record the details of deleted metric map entries: the CI, the metric
 * type, the sys id and the metric identifier.
 */
package com.draritra.sa.metric.common.model;

public class MetricMapDeletedDetailModel {
    public static final String TABLE = "sa_metric_map_deleted_detail";
    public static final String DELETED_CMDB_CI = "deleted_ci_sys_id";
    public static final String DELETED_METRIC_TYPE_ID = "deleted_metric_type_id";
    public static final String DELETED_SYS_ID = "deleted_sys_id";
    public static final String METRIC_IDENTIFIER = "metric_identifier";

}
