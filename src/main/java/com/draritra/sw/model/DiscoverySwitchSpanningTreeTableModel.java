/*
 * Holds the table name and the column names for spanning-tree rows as string constants. The class
 * has no state and no behavior of its own.
 */
package com.draritra.sw.model;

public class DiscoverySwitchSpanningTreeTableModel  extends DiscoveryNetBaseModel {
    public static final String TABLE_NAME = "discovery_switch_spanning_tree_table";

    public static final String PORT = "port";
    public static final String DESIGNATED_BRIDGE_MAC = "designated_bridge_mac";
    public static final String DESIGNATED_ROOT = "designated_root";
    public static final String CMDB_CI = "cmdb_ci";
    public static final String PORT_ENABLE = "port_enable";
    public static final String PORT_STATE = "port_state";
}
