/*
 * Names the base table that the shown network discovery models extend, plus its common columns,
 * which subclasses such as DiscoveryNetArpTableModel inherit. SysClassNameEnum lists the table
 * name strings of this base and the related classes.
 */
package com.draritra.sw.model;

public class DiscoveryNetBaseModel {
        
    /**
     * Subclasses declare their own TABLE_NAME, which hides this one:
     * DiscoveryNetArpTableModel.TABLE_NAME is 'discovery_net_arp_table', while this class's value
     * stays 'discovery_net_base'.
     */
    public static final String TABLE_NAME = "discovery_net_base";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String SYS_DOMAIN = "sys_domain";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String ABSENT = "absent";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String SYS_CLASS_NAME = "sys_class_name";
    
    public static final String NETWORK_WIRE = "network_wire";
    
    public static final String SYS_CREATED_BY = "sys_created_by";    
    
    /**
     * NetworkInfrastructureItem's value equals this class's TABLE_NAME. DeviceNeighbors,
     * NetworkArpTable and SwitchBridgePortTable equal the TABLE_NAME of the shown subclasses, so
     * renaming one of those tables means changing both places.
     */
    public enum SysClassNameEnum {
        DeviceNeighbors("discovery_device_neighbors"),
        NetworkArpTable("discovery_net_arp_table"),
        NetworkInfrastructureItem("discovery_net_base"),
        SwitchBridgePortTable("discovery_switch_bridge_port_table"),
        SwitchForwardingTable("discovery_switch_fwd_table"),
        SwitchSpanningTreeTable("discovery_switch_spanning_tree_table"),
        Wire("discovery_net_wire"),
        ;
        
        private String value;
        
        SysClassNameEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the value as a decimal integer, and gives null for a value that is not one.
         */
        public Integer getIntValue() {
            try {
                return new Integer(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public String toString() {
            return getValue();
        }    
    }
}
