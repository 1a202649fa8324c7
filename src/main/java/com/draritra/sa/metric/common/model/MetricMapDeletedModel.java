/*
 * Table and column names that record deleted metric map entries by sys id and update time in
 * milliseconds.
 */
package com.draritra.sa.metric.common.model;

public class MetricMapDeletedModel {
    public static final String TABLE = "sa_metric_map_deleted";

    public static final String DELETED_SYS_ID = "deleted_sys_id";
    public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";

    private MetricMapDeletedModel() {
    }
}
