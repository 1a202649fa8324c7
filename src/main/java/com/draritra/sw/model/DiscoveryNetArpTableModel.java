/*
 * Names the ARP table and its three own columns. The shared column constants, such as SYS_ID, come
 * from DiscoveryNetBaseModel.
 */
package com.draritra.sw.model;

public class DiscoveryNetArpTableModel extends DiscoveryNetBaseModel {
        
    public static final String TABLE_NAME = "discovery_net_arp_table";
    
    public static final String MAC_ADDRESS = "mac_address";
    
    public static final String IP_ADDRESS = "ip_address";
    
    public static final String CMDB_CI = "cmdb_ci";
    
}
