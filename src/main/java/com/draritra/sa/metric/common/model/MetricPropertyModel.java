/*
 * Table and column names for metric properties stored as name and value pairs.
 */
package com.draritra.sa.metric.common.model;

public class MetricPropertyModel {
    public static final String TABLE = "sa_metric_property";
    public static final String NAME = "name";
    public static final String VALUE = "value";

    private MetricPropertyModel() {
    }
}
