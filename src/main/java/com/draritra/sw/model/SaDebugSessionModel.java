/*
 * Names the debug-session table and its three columns, client_id, step_id and context, as string
 * constants.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_debug_session.
 *
 */
public class SaDebugSessionModel {
    public static final String TABLE_NAME = "sa_debug_session";

    public static final String CLIENT_ID = "client_id";
    public static final String STEP_ID = "step_id";

    public static final String CONTEXT = "context";
}
