/*
 * Names the discovery message table and its columns as string constants. Unlike
 * SaDiscoveryLogModel, it adds domain columns, a parent_ci_id column and error fields such as
 * error_code and stack_trace.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_discovery_message.
 *
 */
public class SaDiscoveryMessageModel {
    public static final String TABLE_NAME = "sa_discovery_message";

    public static final String MESSAGE = "message";
    public static final String TAGS = "tags";
    public static final String CI_ID = "ci_id";
    public static final String STACK_TRACE = "stack_trace";
    /**
     * HOST and URL are this table's location columns; the class declares no ip_address constant.
     */
    public static final String HOST = "host";
    public static final String URL = "url";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String SYS_ID = "sys_id";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String SYS_CREATED_BY = "sys_created_by";
    public static final String N_AFFECTED_ITEMS = "n_affected_items";
    public static final String SYS_DOMAIN_PATH = "sys_domain_path";
    public static final String SYS_DOMAIN = "sys_domain";
    public static final String ERROR_CODE = "error_code";
    public static final String CATEGORY = "category";
    public static final String STATUS = "status";
    public static final String APPLICATION = "application";
    /**
     * IS_IGNORED and CAUSED_DISCOVERY_FAILURE only name columns; this class gives them no type or
     * default.
     */
    public static final String IS_IGNORED = "is_ignored";
    public static final String PARENT_CI_ID = "parent_ci_id";
    public static final String LATEST_ACTION = "latest_action";
    /**
     * These are plain column names, and no enum here limits the values of category, status or
     * latest_action.
     */
    public static final String CAUSED_DISCOVERY_FAILURE = "caused_discovery_failure";

}
