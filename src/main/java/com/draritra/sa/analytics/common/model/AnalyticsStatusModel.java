/*
 * Collects string constants for the sa_analytics_status table: TABLE names it, KEY and VALUE name
 * its two columns, and the rest are fixed names for alert processing and aggregation times,
 * windows, counts, thresholds, metric config ids and cleanup times.
 */
package com.draritra.sa.analytics.common.model;

public class AnalyticsStatusModel {
    public static final String TABLE = "sa_analytics_status";
    public static final String KEY = "key";
    public static final String VALUE = "value";

    public static final String LAST_ALERT_PROCESS_TIME = "last_alert_process_time";
    public static final String LAST_ALERT_AGG_TIME = "last_alert_agg_time";
    public static final String LAST_ALERT_AGG_WINDOW = "last_alert_agg_window";
    public static final String LAST_ALERT_AGG_COUNT = "last_alert_agg_count";

    public static final String AGG_WINDOW_THRESHOLD = "agg_window_threshold";
    public static final String AGG_COUNT_THRESHOLD = "agg_count_threshold";
    public static final String RCA_WINDOW_THRESHOLD = "rca_window_threshold";

    public static final String METRIC_CONFIG_SYSIDS = "metric_config_sysids";

    public static final String LAST_ANOMALY_SCORE_CLEANUP_TIME = "last_anomaly_score_cleanup_time";
    public static final String LAST_RRD_METRIC_CLEANUP_TIME = "last_rrd_metric_cleanup_time";

    /**
     * The private constructor blocks instantiation, so the class only holds these names.
     */
    private AnalyticsStatusModel(){
    }

}
