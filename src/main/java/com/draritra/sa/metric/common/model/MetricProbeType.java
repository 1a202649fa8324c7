/*
 * Probe kinds, each with its probe name and a permit count; every kind here is given one permit.
 */
package com.draritra.sa.metric.common.model;

public enum MetricProbeType {
    LEARNER("SA-MetricsLearnerProbe", 1),
    PURGE_CACHE("SA-MetricsPurgeCacheProbe", 1),
    SYNC_METRIC_SCHEMA_DEFINITION("SA-SyncMetricSchemaDefinition", 1),
    CONFIG("SA-MetricsConfigProbe", 1),
    DEBUG("SA-MetricsDebugProbe", 1)
    ;

    private String fName;
    private int fPermits;

    private MetricProbeType(String value, int permits) {
        this.fName = value;
        this.fPermits = permits;
    }

    public int getPermits() {
        return this.fPermits;
    }

    public String getName() {
        return this.fName;
    }
}
