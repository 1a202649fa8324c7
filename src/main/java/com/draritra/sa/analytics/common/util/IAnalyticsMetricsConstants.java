/*
 * Dotted metric names for learner timings and counts, plus names for RCA result attributes: alert
 * ids and count, service, root-cause and event CI, probability and rating.
 */
package com.draritra.sa.analytics.common.util;

public interface IAnalyticsMetricsConstants {
    // Constants for metrics
    String LEARNER_INST_DATA_PREP_TIME = "learner.inst.data.prep.time";

    String LEARNER_INST_ECC_QUEUE_INSERT_TIME = "learner.inst.ecc.queue.insert.time";

    String LEARNER_ALERTS_PROCESSED_COUNT = "learner.alerts.processed.count";

    String LEARNER_ALERT_INTERVAL_START_TIME = "learner.alert.interval.start.time";

    String LEARNER_ALERT_INTERVAL_END_TIME = "learner.alert.interval.end.time";

    String LEARNER_EXECUTION_TIME_MID = "learner.execution.time.mid";

    String LEARNER_ECC_ROUNDTRIP_TIME = "learner.ecc.roundtrip.time";

    String LEARNER_OUTPUT_HANDLER_TIME_INST = "learner.output.handler.time.inst";

    String LEARNER_PRODUCTION = "learner.production";

    String METRICS_ALERT_IDS = "alert.ids";

    /**
     * Unlike its neighbours, this name is one word with no dots.
     */
    String METRICS_ALERT_COUNT = "numberofalerts";

    String METRICS_SERVICE_ID = "service.id";

    String METRICS_ROOTCAUSE_CI_ID = "rootcause.ci.id";

    String METRICS_EVENT_CI_ID = "event.ci.id";

    String METRICS_PROBABILITY = "probability";

    String METRICS_RATING = "rating";
}
