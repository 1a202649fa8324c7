package com.draritra.sw.debugger;

/**
 * A list of possible values for the debug status.
 */
public enum DebugStatusType
{
    /**
     * Constant order fixes ordinal values, so reordering changes ordinal() and compareTo results.
     */
    DONE,
    IN_PROCESS,
    CANCELED,
    FAILURE,
    TERMINATION,
    TIMEOUT,
    SUCCESS,
    STOPPED
}
