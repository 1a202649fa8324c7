/*
 * Table and column names that record deleted metric registrations by sys id and update time in
 * milliseconds.
 */
package com.draritra.sa.metric.common.model;

public class MetricRegistrationDeletedModel {
    public static final String TABLE = "sa_metric_registration_deleted";

    public static final String DELETED_SYS_ID = "deleted_sys_id";
    public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";

    private MetricRegistrationDeletedModel() {
    }
}
