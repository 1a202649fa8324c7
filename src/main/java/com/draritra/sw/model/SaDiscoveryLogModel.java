/*
 * Holds the discovery log table name and its column names as plain string constants with no enums.
 * This class therefore places no limit on the values of columns such as status.
 */
package com.draritra.sw.model;

public class SaDiscoveryLogModel {
    public static final String TABLE_NAME = "sa_discovery_log";

    public static final String TAGS = "tags";
    public static final String CI_ID = "ci_id";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String SYS_ID = "sys_id";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String LOG = "log";
    public static final String SYS_CREATED_BY = "sys_created_by";
    public static final String PATTERN_NAME = "pattern_name";
    /**
     * This class names the column managed_ip, whereas several sibling models use ip_address.
     */
    public static final String MANAGED_IP = "managed_ip";
    public static final String PID = "pid";
    public static final String UI_ACTION = "ui_action";
    public static final String STATUS = "status";
    public static final String PRE_EXECUTION = "pre_execution";
    /**
     * HOST_SYS_ID and HOST_NAME are separate columns, and nothing here keeps them consistent with
     * each other.
     */
    public static final String HOST_SYS_ID = "host_sys_id";
    public static final String HOST_NAME = "host_name";
    public static final String IS_CLOUD = "is_cloud";

}
