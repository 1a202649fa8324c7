/*
 * Constant holder for a table name and its column names. The key columns are CI and metric type,
 * and further columns hold the source time, score, metric value, z-score and control factor. A
 * group of model columns describes type, time span and bounds.
 */
package com.draritra.sa.metric.common.model;

public class AnomalyScoreModel {
    
    public static final String TABLE = "sa_metric_anomaly_score";
    
    public static final String CMDB_CI = "cmdb_ci";
    
    public static final String METRIC_TYPE_ID = "metric_type_id";
    
    public static final String SOURCE_TIME = "source_time";
    
    public static final String SCORE = "anomaly_score";
    
    public static final String METRIC_VALUE = "metric_value";
    
    public static final String ZSCORE = "zscore";
    
    public static final String CONTROL_FACTOR = "control_factor";
    
    public static final String MODEL_TYPE = "model_type";
    
    public static final String MODEL_ORIGIN_TIME = "model_origin_time";
    
    public static final String MODEL_HORIZON_TIME = "model_horizon_time";
    
    public static final String MODEL_LOWER_BOUND = "model_lower_bound";
    
    public static final String MODEL_UPPER_BOUND = "model_upper_bound";
    
    /**
     * The private constructor prevents instantiation, so callers refer to the static constants
     * directly.
     */
    private AnomalyScoreModel() {
        
    }

}
