/*
 * Names the device neighbor table and its own columns, and lists the neighbor source strings in
 * NeighborSourceEnum. The sys_ and other shared column constants are inherited from
 * DiscoveryNetBaseModel, whose TABLE_NAME this class hides.
 */
package com.draritra.sw.model;

public class DiscoveryDeviceNeighborsModel extends DiscoveryNetBaseModel {
        
    public static final String TABLE_NAME = "discovery_device_neighbors";
    
    public static final String NEIGHBOR_SOURCE = "neighbor_source";
    
    public static final String NEIGHBOR_ADDRESS = "neighbor_address";
    
    public static final String NEIGHBOR_ID = "neighbor_id";
    
    public static final String NEIGHBOR_INTERFACE = "neighbor_interface";
    
    public static final String CMDB_CI = "cmdb_ci";
    
    public static final String ORIGIN_INTERFACE = "origin_interface";
    
    public enum NeighborSourceEnum {
        Cdp("CDP"),
        Lldp("LLDP"),
        ;
        private String value;
        
        NeighborSourceEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the stored value as a decimal integer and returns null when it is not one. 'CDP'
         * and 'LLDP' both fail, so each constant gives null.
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
