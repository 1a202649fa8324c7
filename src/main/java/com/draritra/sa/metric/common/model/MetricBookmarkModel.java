/*
 * Constant holder for a table name and its configuration, title and expiration columns; not
 * instantiable.
 */
package com.draritra.sa.metric.common.model;

public class MetricBookmarkModel {
    
    public static final String TABLE = "sa_metric_bookmark";
    
    public static final String CONFIGURATION = "configuration";
    
    public static final String TITLE = "title";
    
    public static final String EXPIRATION_DATE = "expiration";
    
    private MetricBookmarkModel() {
        
    }
    
}
