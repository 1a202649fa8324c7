/*
 * Constant holder for a table name and its column names. It keys rows by CI and metric type, and
 * records the value, z-scores, threshold, levels before and after, a time span and a variance.
 */
package com.draritra.sa.metric.common.model;

public class ChangeScoreModel {
    
    public static final String TABLE = "sa_metric_change_score";
    
    public static final String CMDB_CI = "cmdb_ci";
    
    public static final String METRIC_TYPE_ID = "metric_type_id";
    
    public static final String METRIC_VALUE = "metric_value";
    
    public static final String ZSCORE = "zscore";
    
    public static final String THRESHOLD = "threshold";
    
    public static final String TRIGGER_ZSCORE = "trigger_zscore";
    
    public static final String ORIGINAL_LEVEL = "original_level";
    
    public static final String NEW_LEVEL = "new_level";
    
    public static final String START_TIME = "start_time";
    
    public static final String END_TIME = "end_time";
    
    public static final String PREDICTOR_ERROR_VARIANCE = "predictor_error_variance";
    
    /**
     * The private constructor prevents instantiation; only the static names are used.
     */
    private ChangeScoreModel() {
        
    }

}
