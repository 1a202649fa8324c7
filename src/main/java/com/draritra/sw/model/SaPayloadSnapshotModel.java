/*
 * Names the sa_payload_snapshot table and its three columns, cmdb_ci, ie_output and pattern, as
 * string constants.
 */
package com.draritra.sw.model;

public class SaPayloadSnapshotModel  {
    public final static String TABLE_NAME = "sa_payload_snapshot";

    public final static String CMDB_CI = "cmdb_ci";
    public final static String IE_OUTPUT = "ie_output";
    public final static String PATTERN = "pattern";

}
