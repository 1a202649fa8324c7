/*
 * The cache kinds a purge can target, each tied to the lowercase name used in requests, with
 * ALL_CACHE naming every cache at once.
 */
package com.draritra.sa.metric.common.model;

public enum MetricMidCacheType {
    CI_METRIC_CACHE("ci_metric_cache"),
    REFERENCE_SET_CACHE("reference_set_cache"),
    TIME_SERIES_CACHE("time_series_cache"),
    ALL_CACHE("all_cache")
    ;

    private String fType;

    MetricMidCacheType(String type) {
        this.fType = type;
    }

    public String getType() {
        return this.fType;
    }

    /**
     * Joins every type name in declaration order, each followed by a space, giving
     * "ci_metric_cache reference_set_cache time_series_cache all_cache " with a trailing space.
     * This suits a help or error message listing.
     */
    public static String getValidTypes() {
        StringBuilder types = new StringBuilder();
        for (MetricMidCacheType type : MetricMidCacheType.values()) {
            types.append(type.getType());
            types.append(" ");
        }
        return types.toString();
    }
}
