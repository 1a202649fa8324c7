/*
 * Table and column names for stored time-series models, keyed by CI, metric type and model type,
 * with classifier, trained time, content and expiration columns.
 */
package com.draritra.sa.metric.common.model;

public class TimeSeriesModel {
    public static final String TABLE = "sa_time_series";
    public static final String CMDB_CI = "cmdb_ci";
    public static final String METRIC_TYPE_ID = "metric_type_id";
    public static final String MODEL_TYPE = "model_type";
    public static final String CLASSIFIER = "classifier";
    public static final String TRAINED_TIME = "trained_time";
    public static final String CONTENT = "content";
    public static final String EXPIRATION_TIME = "expiration_time";

    private TimeSeriesModel() {
    }

}
