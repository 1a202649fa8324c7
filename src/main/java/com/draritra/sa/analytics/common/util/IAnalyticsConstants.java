/*
 * Shared constants for the analytics code: query and header strings, REST path pieces, JSON field
 * names, default probe counts, text separators, checksum envelope keys, RCA service types, and
 * mutex names with expirations. They also cover job and capability names. Classes that implement
 * the interface, such as AnalyticsUtil, use them unqualified. It extends IConstants, so
 * implementers inherit those constants as well.
 */
package com.draritra.sa.analytics.common.util;

import com.glide.util.IConstants;

public interface IAnalyticsConstants extends IConstants{

    /**
     * Used by AnalyticsUtil.buildHttpGetQueryString between pairs and between a name and its
     * value.
     */
    String PARAMETER_SEPARATOR = "&";

    String NAME_VALUE_SEPARATOR = "=";

    String ENCODING_UTF8 = "UTF-8";

    String HEADER_ACCEPT_CHARSET = "Accept-CharSet";

    String HEADER_ACCEPT = "accept";

    String HEADER_CONTENT_TYPE = "Content-Type";

    String DEFAULT_CONTENT_TYPE = "application/json";

    String BINARY_CONTENT_TYPE = "application/octet-stream";

    /**
     * Defined as ENCODING_UTF8, so both always hold the same value.
     */
    String DEFAULT_ACCEPT_CHARSET = ENCODING_UTF8;

    String DEFAULT_ACCEPT = "application/json";

    String SA_METRIC_URL_SUFFIX = "/api/now/sa/metric";

    String SA_METRIC_URL_QUERY_SUFFIX = "/query";

    String STATS_URL_SUFFIX = "/stats";

    String REF_SET_URL_SUFFIX = "/referenceSet";

    String METRIC_TYPE_URL_SUFFIX = "/metricTypes";

    String METRIC_BOOKMARK_URL_SUFFIX = "/metricBookmark";

    String TIME_SERIES_FULL_URL_SUFFIX = "/api/now/oi/metric/model";

    String TIME_SERIES_URL_SUFFIX = "/timeSeries";

    String TIME_SERIES_BATCH_URL_SUFFIX = "/timeSeriesBatch";

    String METRIC_SCHEMA_URL_SUFFIX = "/metricSchemas";

    String METRIC_CONFIG_URL_SUFFIX = "/config";

    String METRIC_STAGED_CONFIG_URL_SUFFIX = "/stagedConfig";

    String SA_METRIC_REST_API_BASE_PATH = "/api/now/sa/metric/*";

    String SA_METRIC_CI_SEARCH_REST_API_PATH = "/api/now/sa/metric/ci/search/*";

    String SA_METRIC_CI_SEARCH_URL_SUFFIX = "/api/now/sa/metric/ci/search";

    String SA_METRIC_CI_LIST = "idList";

    String SYSPARM_REST_INTEGRATION_POOL = "sysparm_rest_integration_pool";

    String QUERYSTRING_SEPARATOR = "?";

    String RESULTS_XPATH = "/results/results";

    String CI_SYS_ID = "ciSysId";

    String METRIC_TYPE_ID = "metricTypeId";

    /**
     * Underscore spellings of metricTypeId and modelType, kept alongside the camel-case keys.
     */
    String METRIC_TYPE_ID_WITH_UNDERSCORES = "metric_type_id";

    String MODEL_TYPE = "modelType";

    String MODEL_TYPE_WITH_UNDERSCORES = "model_type";

    String CLASSIFIER = "classifier";

    String TRAINED_TIME = "trained_time";

    String CONTENT = "content";

    String START_TIME = "startTime";

    String END_TIME = "endTime";

    String STEPS = "steps";

    String REST_RESPONSE_ENCODING = "encoding";

    String JSON_ENCODING = "json";

    String SYSPARM_LIMIT = "sysparm_limit";

    String SEARCH_TERM = "term";

    int SA_METRIC_STREAMING_BATCH_SIZE = 1;

    int METRIC_LEARNER_PROBES_DEFAULT_VALUE = 1;

    int METRIC_CONFIG_PROBES_DEFAULT_VALUE = 1;

    int METRIC_PURGE_CACHE_PROBES_DEFAULT_VALUE = 1;

    int METRIC_DEBUG_PROBES_DEFAULT_VALUE = 1;

    /**
     * A compile-time false constant, so code guarded by it is skipped.
     */
    boolean DEBUG = false;

    String MIN = "MIN";

    String CLOSED = "Closed";

    String OPEN = "Open";

    String PAYLOAD_TYPE_OBSERVATION = "observation";

    String PAYLOAD_TYPE_EDGE = "edge";

    String PAYLOAD_TYPE_MAP = "map";

    String ALERT_GROUPING_SEPARATOR = "###";

    String FEATURE_IDENTIFIER_SEPARATOR ="&&&";

    /**
     * Two %s joined by FEATURE_IDENTIFIER_SEPARATOR; String.format(ALERT_AGGREGATED_FORMAT, "a",
     * "b") gives "a&&&b".
     */
    String ALERT_AGGREGATED_FORMAT = "%s" + FEATURE_IDENTIFIER_SEPARATOR + "%s";

    String SINGLE_SPACE_SEPARATOR = " ";

    /**
     * A regular expression for one or more whitespace characters, meant for String.split, while
     * SINGLE_SPACE_SEPARATOR is a literal space.
     */
    String EDGE_DATA_SEPARATOR = "\\s+";

    /**
     * Read from the line.separator system property when the interface is initialized, so it varies
     * by platform, unlike the fixed "\n" below.
     */
    String LINE_SEPARATOR = System.getProperty("line.separator");

    String LINE_SEPERATOR_FOR_XML = "\n";

    String CPD_FILE_TYPE = "cpd";

    String GRAPH_FILE_TYPE = "graph";

    /**
     * Also read from a system property when the interface is initialized, so it differs by
     * platform.
     */
    String FILE_SEPARATOR = System.getProperty("file.separator");

    // Constants for Integration
    String CHECKSUM_KEY = "checksum";

    /**
     * PAYLOAD_KEY and CHECKSUM_KEY name the two fields of the envelope built and checked in
     * AnalyticsUtil.
     */
    String PAYLOAD_KEY = "payload";

    // Constant for Service Type in RCA Capability
    String DISCOVERED_SERVICE = "cmdb_ci_service_discovered";

    /**
     * Compared ignoring case, together with DISCOVERED_SERVICE, in
     * AnalyticsUtil.isValidServiceTypeForRCA.
     */
    String MANUAL_SERVICE = "cmdb_ci_service_manual";

    String PURGE_THRESHOLD_DAYS = "sa_analytics_purge_threshold_days";

    String DUMMY_NODE = "dummyNode";

    int RCA_QUERY_PROBES_DEFAULT_VALUE = 100;

    int RCA_LEARNER_PROBES_DEFAULT_VALUE = 10;

    int RCA_PURGE_PROBES_DEFAULT_VALUE = 1;

    int RCA_SMC_PURGE_PROBES_DEFAULT_VALUE = 1;

    int RCA_CONFIG_PROBES_DEFAULT_VALUE = 1;

    int RCA_FILESYSTEM_PROBES_DEFAULT_VALUE = 1;

    // Integration mutual exclusion locks
    String    MUTEX_ALERT_GROUP_CLASSIFIER = "mutex_classifier";
    /**
     * Each mutex name is paired with the expiration constant of matching name below.
     */
    String    MUTEX_ALERT_AGG_LEARNER      = "mutex_alert_agg_learner";
    String    MUTEX_METRIC_CONFIG_JOB      = "mutex_metric_config_job";
    String    MUTEX_METRIC_ANOMALY_TEST    = "mutex_anomaly_test";
    /**
     * Expirations are in milliseconds: 5 * 60 * 1000 = 300000 here, and the 30-minute values below
     * are 1800000.
     */
    long MUTEX_ALERT_GROUP_CLASSIFIER_EXPIRATION = 5 * 60 * 1000L; //5 minutes
    long MUTEX_ALERT_AGG_LEARNER_EXPIRATION = 30 * 60 * 1000L; //30 minutes
    long MUTEX_METRIC_CONFIG_JOB_EXPIRATION = 30 * 60 * 1000L; //30 minutes
    long MUTEX_METRIC_ANOMALY_TEST_EXPIRATION = 30 * 60 * 1000L; //30 minutes

    // SA Job names

    String                 RCA_FILE_SYSTEM_DISK_USED_PERCENT             = "rcaFileSystemResult";
    String                 SMC_PURGE_DATA                                 = "SmcPurgeData";

    // MID Server capability
    String ITOA_PREFIX                                                    = "ITOA_";
    String RCA_CAPABILITY                                                 = "RCA";
    String METRICS_CAPABILITY                                             = "Metrics";
    double DEFAULT_PROB_FOR_ALERT_UI                                     = -1.0;
}
