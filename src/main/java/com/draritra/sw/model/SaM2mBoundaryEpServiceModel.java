/*
 * Names the sa_m2m_boundary_ep_service table and its columns as string constants; beside the sys_
 * audit fields it lists service, endpoint, comment and tags, and it has no methods.
 */
package com.draritra.sw.model;

public class SaM2mBoundaryEpServiceModel  {
    public final static String TABLE_NAME = "sa_m2m_boundary_ep_service";

    public final static String TAGS = "tags";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SERVICE = "service";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String COMMENT = "comment";
    public final static String ENDPOINT = "endpoint";
    public final static String SYS_CREATED_BY = "sys_created_by";

}
