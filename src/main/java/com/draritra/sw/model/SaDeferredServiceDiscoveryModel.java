/*
 * Holds the table name and the column names for deferred service discovery rows as string
 * constants. The class has no state and defines no codes for DISCOVERY_STATUS.
 */
package com.draritra.sw.model;

public class SaDeferredServiceDiscoveryModel {
    public static final String TABLE_NAME = "sa_deferred_service_discovery";

    public static final String TAGS = "tags";
    public static final String DISCOVERY_STATUS = "discovery_status";
    public static final String IP_ADDRESS = "ip_address";
    public static final String ENTRY_POINT = "entry_point";
    public static final String ADDITIONAL_PARAMETERS = "additional_parameters";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String SYS_ID = "sys_id";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String SYS_CREATED_BY = "sys_created_by";
    /**
     * The same client_id string is also named in both debug session models.
     */
    public static final String CLIENT_ID = "client_id";

}
