/*
 * Shared string constants; all are compile-time constants, including the concatenated suffix, so
 * classes using them inline the values.
 */
package com.draritra.sa.metric.debug;

public class MetricDebugProbeConstants
{
    public static final String PROBE = "MetricDebugProbe";
    public static final String NAME = "name";
    public static final String METRIC_DEBUG_PAYLOAD = "metricDebugPayload";
    public static final String METRIC_DEBUG_RESULT = "metricDebugResult";
    public static final String ENABLE_DEBUG_REST = "enableDebugRestService";
    public static final String DISABLE_DEBUG_REST = "disableDebugRestService";
    public static final String TIME_SERIES_INFO = "timeSeriesInfo";
    /**
     * Built from TIME_SERIES_INFO, so it evaluates to "/timeSeriesInfo" and follows any change to
     * it.
     */
    public static final String TIME_SERIES_INFO_REST_SUFFIX = "/" + TIME_SERIES_INFO;
}
