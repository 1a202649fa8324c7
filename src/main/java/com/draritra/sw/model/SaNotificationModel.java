/*
 * Names the sa_notification table and its columns as string constants: ci and service, a name,
 * content and timestamp, plus the sys_ audit fields.
 */
package com.draritra.sw.model;

public class SaNotificationModel  {
    public final static String TABLE_NAME = "sa_notification";

    public final static String CI = "ci";
    public final static String CONTENT = "content";
    public final static String NAME = "name";
    public final static String SERVICE = "service";
    public final static String TIMESTAMP = "timestamp";
    public final static String SYS_UPDATED_BY = "sys_updated_by";
    public final static String SYS_ID = "sys_id";
    public final static String SYS_UPDATED_ON = "sys_updated_on";
    public final static String SYS_CREATED_ON = "sys_created_on";
    public final static String SYS_MOD_COUNT = "sys_mod_count";
    public final static String SYS_CREATED_BY = "sys_created_by";
}
