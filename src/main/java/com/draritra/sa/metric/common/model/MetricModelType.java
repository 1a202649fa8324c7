/*
 * The model types a sync can target, where ALL_MODELS selects every type and each type string
 * matches its constant name.
 */
package com.draritra.sa.metric.common.model;

public enum MetricModelType {
    ALL_MODELS("ALL_MODELS"),
    TIME_SERIES("TIME_SERIES"),
    LOCAL_LEVEL("LOCAL_LEVEL"),
    ;

    private String fType;

    MetricModelType(String type) {
        this.fType = type;
    }

    public String getType() {
        return this.fType;
    }
}
