/*
 * Table and column names for metric schema definitions, which link a CI type to its metric type
 * ids with an insert sequence.
 */
package com.draritra.sa.metric.common.model;

public class MetricSchemaDefinitionModel {
    public static final String TABLE = "sa_metric_schema_definition";
    public static final String CI_TYPE = "ci_type";
    public static final String METRIC_TYPE_IDS = "metric_type_ids";
    public static final String INSERT_SEQUENCE = "insert_sequence";
}
