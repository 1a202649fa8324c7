/*
 * Names the sa_service_group_member table and its columns as string constants; its own columns are
 * service_group and service, alongside tags and the sys_ audit fields.
 */
package com.draritra.sw.model;

public class SaServiceGroupMemberModel  {
    public final static String TABLE_NAME = "sa_service_group_member";

    public final static String TAGS = "tags";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SERVICE = "service";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String SERVICE_GROUP = "service_group";
    public final static String SYS_CREATED_BY = "sys_created_by";

}
