/*
 * Declares only a table name; any column constants come from SaCustomObjectModel.
 */
package com.draritra.sw.model;

public class SaCustomOperationModel extends SaCustomObjectModel {
    public static final String TABLE_NAME = "sa_custom_operation";
}
