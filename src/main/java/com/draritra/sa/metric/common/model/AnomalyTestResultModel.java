/*
 * Constant holder for a table name and its columns: CI, metric type, scores, and a rule column;
 * the private constructor prevents instantiation.
 */
package com.draritra.sa.metric.common.model;

public class AnomalyTestResultModel {
    
    public static final String TABLE = "sa_metric_anomaly_test_result";
    
    public static final String CMDB_CI = "cmdb_ci";
    
    public static final String METRIC_TYPE_ID = "metric_type_id";
    
    public static final String SCORES = "scores";
    
    public static final String RULE_ID = "anomaly_test_rule";
    
    private AnomalyTestResultModel() {
        
    }
    
}
