/*
 * Column names for the table named by TABLE, whose values tune the time-series syncer, training
 * and anomaly scoring, the batcher, queue sizes, and cache size and retention. Only the string
 * values are what is read and stored, and several differ from their constant names, so search by
 * value when tracing a setting. The private constructor means the class only holds constants.
 */
package com.draritra.sa.metric.common.model;

public class MetricEccContextModel {
    /**
     * Every constant below is a column name in this table, not a value.
     */
    public static final String TABLE = "ecc_agent_ext_context_metric";

    // controllable parameters
    public static final String TIME_SERIES_SYNCER_MAX_RETRY_COUNT = "time_series_syncer_max_retry_count";
    public static final String TIME_SERIES_SYNCER_MAX_CONCURRENT_READS = "time_series_syncer_max_concurrent_reads";
    public static final String TIME_SERIES_SYNCER_MAX_CONCURRENT_WRITES = "time_series_syncer_max_concurrent_writes";
    public static final String TIME_SERIES_SYNCER_MAX_READ_QUEUE_SIZE = "time_series_syncer_max_read_queue_size";
    public static final String TIME_SERIES_SYNCER_MAX_WRITE_QUEUE_SIZE = "time_series_syncer_max_write_queue_size";

    /**
     * Training and learning settings; the units, seconds or days, are carried in the column names
     * themselves.
     */
    public static final String TRAINING_INTERVAL_SECONDS =  "training_interval_seconds";
    public static final String CONTROL_FACTOR =  "control_factor";
    public static final String ANOMALY_SCORE_MIN_THRESHOLD =  "anomaly_score_min_threshold";
    public static final String TRAINING_DATA_MAX_DAYS =  "training_data_max_days";
    public static final String LEARNER_INTERVAL_DAYS = "learner_interval_days";
    public static final String ENABLE_REST_LISTENER = "enable_rest_listener";
    public static final String WEB_EXT = "web_ext";

    /**
     * Batcher settings; BATCHER_MAX_REQUEST_TIMEOUT below belongs to the same group, even though
     * it is declared apart.
     */
    public static final String BATCHER_MAX_SIZE = "batcher_max_size";
    public static final String BATCHER_MAX_DELAY_TIME = "batcher_max_delay_time";
    public static final String BATCHER_MAX_MSG_DELAY_TIME = "batcher_max_msg_delay_time";
    public static final String BATCHER_MAX_RETRY_COUNT = "batcher_max_retry_count";
    public static final String BATCHER_MAX_PENDING_TASKS = "batcher_max_pending_tasks";
    public static final String BATCHER_OFFSET_DURATION = "batcher_offset_duration";

    /**
     * The values here do not always follow the constant names: NORMALIZER_MAX_QUEUE_SIZE maps to
     * normalizer_queue_size, and TIME_SERIES_TABLE_RETENTION_TIME maps to
     * time_series_cache_retention_time.
     */
    public static final String NORMALIZER_MAX_QUEUE_SIZE = "normalizer_queue_size";
    public static final String CI_MAX_QUEUE_SIZE = "ci_queue_size";
    public static final String ANOMALOUS_CI_MAX_QUEUE_SIZE = "anomalous_ci_queue_size";
    public static final String REFERENCE_SET_CACHE_SIZE = "reference_set_cache_size";
    public static final String REFERENCE_SET_RETENTION_TIME = "reference_set_cache_retention_time";
    public static final String TIME_SERIES_CACHE_SIZE = "time_series_cache_size";
    public static final String TIME_SERIES_TABLE_RETENTION_TIME = "time_series_cache_retention_time";
    public static final String METRIC_CACHE_SIZE = "metric_cache_size";
    public static final String METRIC_CACHE_INSERT_BATCH_SIZE = "metric_cache_insert_batch_size";
    public static final String METRIC_TABLE_RETENTION_TIME = "metric_cache_retention_time";
    public static final String METRIC_TABLE_CLEANUP_INTERVAL = "metric_cache_cleanup_interval";

    public static final String BATCHER_MAX_REQUEST_TIMEOUT = "batcher_max_request_timeout";

    private MetricEccContextModel() {}
}
