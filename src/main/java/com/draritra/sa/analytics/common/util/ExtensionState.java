/*
 * Lists the lifecycle states: unknown, starting, started, stopping, stopped, error, warning.
 */
package com.draritra.sa.analytics.common.util;

public enum ExtensionState {
    UNKNOWN,
    STARTING,
    STARTED,
    ERROR,
    STOPPING,
    STOPPED,
    WARNING
}
