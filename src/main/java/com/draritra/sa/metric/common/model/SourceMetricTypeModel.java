/*
 * Table and column names for source metric types. The table constant is named TABLE_NAME here, not
 * TABLE, and the monitored object column is monitored_obj_type, unlike the event field
 * monitored_object_type.
 */
package com.draritra.sa.metric.common.model;

public class SourceMetricTypeModel {

    public static final String TABLE_NAME = "sa_source_metric_type";
    public static final String SOURCE_METRIC_TYPE = "source_metric_type";
    public static final String MONITORED_OBJECT_TYPE = "monitored_obj_type";
    public static final String UNIT = "unit";
    public static final String ACTIVE = "active";
    public static final String SOURCE = "source";
    public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";
}
