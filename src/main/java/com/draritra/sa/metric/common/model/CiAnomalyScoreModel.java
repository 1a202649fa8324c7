/*
 * Constant holder for a table name plus its CI and score columns; not instantiable.
 */
package com.draritra.sa.metric.common.model;

public class CiAnomalyScoreModel {
    
    public static final String TABLE = "sa_ci_anomaly_score";

    public static final String CMDB_CI = "cmdb_ci";
    
    public static final String SCORE = "anomaly_score";

    private CiAnomalyScoreModel() {
        
    }
    
}
