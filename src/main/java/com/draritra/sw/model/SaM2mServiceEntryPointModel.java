/*
 * Names the sa_m2m_service_entry_point table and its columns as string constants: cmdb_ci_service
 * and cmdb_ci_endpoint, with tags and the sys_ audit fields alongside, and no methods.
 */
package com.draritra.sw.model;

public class SaM2mServiceEntryPointModel {
    public final static String TABLE_NAME = "sa_m2m_service_entry_point";

    public final static String TAGS = "tags";
    public final static String CMDB_CI_SERVICE = "cmdb_ci_service";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String CMDB_CI_ENDPOINT = "cmdb_ci_endpoint";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String SYS_CREATED_BY = "sys_created_by";

}
