/*
 * Names the sa_manual_connections table and its columns as string constants: source_ci and
 * endpoint, plus the sys_ audit and tag fields, with no methods or state.
 */
package com.draritra.sw.model;

public class SaManualConnectionsModel  {
    public final static String TABLE_NAME = "sa_manual_connections";

    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_TAGS = "sys_tags";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SOURCE_CI = "source_ci";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String ENDPOINT = "endpoint";
    public final static String SYS_CREATED_BY = "sys_created_by";

}
