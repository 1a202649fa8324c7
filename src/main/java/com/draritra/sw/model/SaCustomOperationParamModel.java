/*
 * Names the parameter table and its columns as string constants: label, name, default value,
 * mandatory, order, validation regex and operation.
 */
package com.draritra.sw.model;

public class SaCustomOperationParamModel {
    public static final String TABLE_NAME = "sa_custom_operation_param";

    public static final String LABEL = "label";
    public static final String NAME = "name";
    public static final String DEFAULT_VALUE = "default_value";
    public static final String MANDATORY = "mandatory";
        public static final String ORDER = "order";
    public static final String VALIDATION_REGEX = "validation_regex";

    public static final String OPERATION = "operation";
}
