package com.draritra.sa.metric.common.model;

/**
 * Table and column names for the CI-to-host mapping. Constants only.
 */
public class CiToHostModel {
    
    /** The table where the mappings between CIs and hosts go */
    public static final String TABLE = "sa_metric_ci_host";
    
    public static final String CMDB_CI = "cmdb_ci";

    public static final String HOST = "host";

    private CiToHostModel() {
        
    }
}
