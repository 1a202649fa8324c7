/*
 * Names the debug-session status table. Its columns add row_id, status, message, result and
 * sys_created_on to the client_id and step_id that SaDebugSessionModel also names.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_debug_session_status.
 *
 */
public class SaDebugSessionStatusModel {
    public static final String TABLE_NAME = "sa_debug_session_status";

    public static final String CLIENT_ID = "client_id";
    public static final String ROW_ID = "row_id";
    public static final String STEP_ID = "step_id";
    public static final String STATUS = "status";
    public static final String MESSAGE = "message";

    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String RESULT = "result";
}
