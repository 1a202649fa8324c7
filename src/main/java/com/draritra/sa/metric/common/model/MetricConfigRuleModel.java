package com.draritra.sa.metric.common.model;

/**
 * Table and column names for configuration rules. ORDER and FILTERBY map to "order" and
 * "filter_by".
 */
public class MetricConfigRuleModel {

    public static final String TABLE = "sa_metric_config_rule";
    
    public static final String NAME = "name";

    public static final String ORDER = "order";

    public static final String FILTERBY = "filter_by";

    /** The encoded portion of the query to execute */
    public static final String ENCODED = "rule";

    /** The value to assign the configuration item */
    public static final String VALUE = "value";

    private MetricConfigRuleModel() {

    }
}
