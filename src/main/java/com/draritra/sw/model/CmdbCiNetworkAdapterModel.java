/*
 * Names the cmdb_ci_network_adapter table and six columns, among them dhcp_enabled,
 * ip_default_gateway and cmdb_ci. It extends CmdbCiModel, whose accessible static members are
 * reachable through this name.
 */
package com.draritra.sw.model;

public class CmdbCiNetworkAdapterModel extends CmdbCiModel {
    public static final String TABLE_NAME = "cmdb_ci_network_adapter";

    public static final String MAC_MANUFACTURER = "mac_manufacturer";
    public static final String DHCP_ENABLED = "dhcp_enabled";
    public static final String IP_DEFAULT_GATEWAY = "ip_default_gateway";
    public static final String NETMASK = "netmask";
    public static final String ALIAS = "alias";
    public static final String CMDB_CI = "cmdb_ci";

}
