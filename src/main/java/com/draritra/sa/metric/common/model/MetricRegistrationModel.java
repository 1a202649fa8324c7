/*
 * Table and column names for metric registrations: source, registration and default modes, the
 * generate-CI flag and the promotion parameter field. The nested Active enum maps false and true
 * to the numbers 0 and 1.
 */
package com.draritra.sa.metric.common.model;

public class MetricRegistrationModel {
    public static final String TABLE = "sa_metric_registration";
    public static final String SOURCE = "source";
    public static final String UPDATED_ON_MILLISECONDS = "updated_on_milliseconds";
    public static final String REGISTRATION_MODE = "registration_mode";
    public static final String TYPE_DEFAULT_MODE = "type_default_mode";
    public static final String GENERATE_CI = "generate_ci";
    public static final String PROMOTION_PARAMETER_FIELD_NAME = "promotion_parameter_field_name";

    private MetricRegistrationModel() {
    }

    /**
     * Use getValue for the stored number: False gives 0 and True gives 1. The mapping lives in the
     * constructor arguments, not in declaration order.
     */
    public enum Active {
        False(0),
        True(1);

        private final int value;

        Active(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
