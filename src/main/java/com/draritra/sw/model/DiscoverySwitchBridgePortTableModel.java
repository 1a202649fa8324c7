/*
 * Names the switch bridge port table and its three own columns. Shared column constants such as
 * SYS_ID come from DiscoveryNetBaseModel.
 */
package com.draritra.sw.model;

public class DiscoverySwitchBridgePortTableModel extends DiscoveryNetBaseModel {
        
    public static final String TABLE_NAME = "discovery_switch_bridge_port_table";
    
    public static final String PORT = "port";
    
    public static final String CMDB_CI = "cmdb_ci";
    
    public static final String INTERFACE_INDEX = "interface_index";
    
}
