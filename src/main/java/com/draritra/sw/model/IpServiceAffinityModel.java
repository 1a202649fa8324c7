/*
 * Holds the table name and the column names for IP-service affinity rows as string constants.
 * These include sys_domain and sys_domain_path, which DscyCredentialsAffinityModel does not
 * declare.
 */
package com.draritra.sw.model;

public class IpServiceAffinityModel {
    public static final String TABLE_NAME = "ip_service_affinity";

    public static final String SYS_ID = "sys_id";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String SYS_DOMAIN = "sys_domain";
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String IP_ADDRESS = "ip_address";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_DOMAIN_PATH = "sys_domain_path";
    public static final String SYS_TAGS = "sys_tags";
    public static final String IP_SERVICE = "ip_service";
    public static final String SYS_CREATED_BY = "sys_created_by";

}
