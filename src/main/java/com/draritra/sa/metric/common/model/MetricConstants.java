/*
 * Shared string constants for the metric code: event field names, extension table names and their
 * field names, and the names of the caches used for routing, anomaly and change detection, schemas
 * and time series. Each member is a public static final String, so callers depend on the exact
 * text; editing a value changes what every lookup by that constant matches.
 */
package com.draritra.sa.metric.common.model;

public class MetricConstants {
    /**
     * The value is the constant's own name spelled out, so code that tests for it must compare
     * against this exact string.
     */
    public static final String MAP_VALUE_NO_RESULT = "MAP_VALUE_NO_RESULT";
    public static final String EVENT_FIELD_SOURCE_METRIC_TYPE = "source_metric_type";
    public static final String EVENT_FIELD_METRIC_IDENTIFIER = "metric_identifier";
    public static final String EVENT_FIELD_MONITORED_OBJECT_TYPE = "monitored_object_type";
    public static final String METRICS_EXTENSION = "Operational Intelligence Metrics";
    public static final String EXTENSIONS_TABLE = "ecc_agent_ext";
    public static final String EXTENSION_CONTEXTS_TABLE = "ecc_agent_ext_context";
    public static final String EXECUTING_ON = "executing_on";
    public static final String EXTENSION = "extension";

    /**
     * Cache names start here; every value is distinct, so each constant selects its own cache and
     * none share a name.
     */
    public static final String ROUTE_NORMALIZED_METRIC_CACHE = "routeNormalizedMetrics";
    public static final String ROUTE_METRIC_BY_CI_CACHE = "routeMetricsByCi";
    public static final String ANOMALY_SETTINGS_CACHE = "anomalySettings";
    public static final String ANOMALY_CALCULATOR_CACHE = "anomalyCalculators";
    public static final String CHANGE_DETECTOR_SETTINGS_CACHE = "changeDetectorSettings";
    public static final String CHANGE_DETECTOR_CACHE = "changeDetectors";
    public static final String ENABLED_METRICS_CACHE = "enabledMetrics";
    public static final String CI_TYPE_CACHE = "ciType";
    public static final String CI_TYPE_TO_METRIC_SCHMEA_CACHE = "ciTypeToMetricSchema";
    public static final String CI_TO_LAST_SENT_TIME_CACHE = "ciToLastSentTime";
    public static final String TIME_SERIES_MODEL_CACHE = "timeSeriesModelCache";
}
