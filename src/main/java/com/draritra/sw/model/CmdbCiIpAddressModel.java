/*
 * Names the cmdb_ci_ip_address table and its ip_version, netmask and nic columns, extending
 * CmdbCiModel.
 */
package com.draritra.sw.model;

public class CmdbCiIpAddressModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_ip_address";

    public static final String IP_VERSION = "ip_version";
    public static final String NETMASK = "netmask";
    public static final String NIC = "nic";

}
