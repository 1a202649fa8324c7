/*
 * Constant holder naming a view and its CI, metric type, source time and score columns, all
 * aview_-prefixed; the private constructor prevents instantiation.
 */
package com.draritra.sa.metric.common.model;

public class ActiveAnomalyScoreViewModel {
    
    public static final String VIEW = "sa_active_metric_anomaly_score";
    
    public static final String CMDB_CI = "aview_cmdb_ci";
    
    public static final String METRIC_TYPE_ID = "aview_metric_type_id";
    
    public static final String SOURCE_TIME = "aview_source_time";
    
    public static final String SCORE = "aview_anomaly_score";
    
    private ActiveAnomalyScoreViewModel() {
        
    }

}
