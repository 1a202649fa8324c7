/*
 * Adds its own table name and four columns to the constants inherited from CmdbCiEndpointModel,
 * hiding any inherited TABLE_NAME.
 */
package com.draritra.sw.model;

public class SaErrorsAsManualEPModel extends CmdbCiEndpointModel {
    public static final String TABLE_NAME = "sa_errors_as_manual_ep";

    public static final String TARGET_CI  = "target_ci";
    public static final String SOURCE_ERROR_EP = "source_error_ep";
    public static final String BS = "bs";
    public static final String REL_ADDED = "rel_added";
}
