/*
 * Names the table and column strings for forwarding-table rows, so callers can build queries from
 * these constants instead of repeating literals.
 */
package com.draritra.sw.model;

public class DiscoverySwitchFwdTableModel  extends DiscoveryNetBaseModel {
    public static final String TABLE_NAME = "discovery_switch_fwd_table";

    public static final String PORT = "port";
    public static final String VLAN_ID = "vlan_id";
    public static final String STATUS = "status";
    public static final String MAC_ADDRESS = "mac_address";
    public static final String CMDB_CI = "cmdb_ci";
}
