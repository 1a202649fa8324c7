/*
 * Names the sa_svc_group_responsibilities table and its columns as string constants: service_group
 * and user_role, plus the sys_ audit fields, with no methods.
 */
package com.draritra.sw.model;

public class SaSvcGroupResponsibilitiesModel  {
    public final static String TABLE_NAME = "sa_svc_group_responsibilities";

    public final static String SERVICE_GROUP = "service_group";
    public final static String USER_ROLE = "user_role";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String SYS_CREATED_BY = "sys_created_by";
}
