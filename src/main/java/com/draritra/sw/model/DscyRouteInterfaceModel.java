/*
 * Names the route-interface table and its columns, and maps four route types to the string codes
 * stored for them. NETWORK_WIRE is inherited from DscyNetBaseModel.
 */
package com.draritra.sw.model;

public class DscyRouteInterfaceModel extends DscyNetBaseModel {
    /**
     * Hides the inherited TABLE_NAME, so DscyRouteInterfaceModel.TABLE_NAME gives this value
     * rather than dscy_net_base.
     */
    public static final String TABLE_NAME = "dscy_route_interface";

    public static final String TYPE = "type";
    public static final String LO_IP = "lo_ip";
    public static final String ROUTER_INTERFACE = "router_interface";
    public static final String DEST_IP_NETWORK = "dest_ip_network";
    public static final String HI_IP = "hi_ip";
    public static final String CMDB_CI = "cmdb_ci";

    public enum TypeEnum {
        
        Direct("3"),
            
        Indirect("4"),
            
        Invalid("2"),
            
        Other("1");
        
        private String value;
        
        TypeEnum(String v) {
            value = v;
        }
        
        public String getValue() {
            return value;
        }
        
        public Integer getIntValue() {
            return new Integer(value);
        }
        
        /**
         * Returns the code, not the constant name, so concatenating Direct yields 3; valueOf still
         * needs the name Direct.
         */
        public String toString() {
            return getValue();
        }
    }
    

}
