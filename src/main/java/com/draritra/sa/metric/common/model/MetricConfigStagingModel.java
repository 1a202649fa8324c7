/*
 * Constant holder for a table name and its config, order, active and override columns; the private
 * constructor prevents instantiation.
 */
package com.draritra.sa.metric.common.model;

public class MetricConfigStagingModel  {
    
    public static final String TABLE = "sa_metric_config_staging";
    
    public static final String CONFIG = "config";

    public static final String ORDER = "order";

    public static final String ACTIVE = "active";
    
    public static final String CUSTOM_OVERRRIDDEN = "override";
    
    private MetricConfigStagingModel() {
        
    }

}
