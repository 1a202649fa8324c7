/*
 * Constant holder for a table name and its columns covering a rule's name, encoded rule, status,
 * URL, notes and start and end dates; instantiation is blocked.
 */
package com.draritra.sa.metric.common.model;

public class AnomalyTestRuleModel {
    
    public static final String TABLE = "sa_metric_anomaly_test_rule";
    
    public static final String NAME = "name";
    
    public static final String ENCODED = "rule";
    
    public static final String STATUS = "status";
    
    public static final String URL = "url";
    
    public static final String NOTES = "notes";
    
    public static final String START_DATE = "start_date";
    
    public static final String END_DATE = "end_date";

    
    private AnomalyTestRuleModel() {
        
    }
    
}
