/*
 * Names the next-hop table and its columns, and maps route types to stored string codes. It
 * repeats the same four codes as DscyRouteInterfaceModel but in a separate enum type.
 */
package com.draritra.sw.model;

public class DscyRouteNextHopModel extends DscyNetBaseModel {
    public static final String TABLE_NAME = "dscy_route_next_hop";

    public static final String TYPE = "type";
    public static final String DEST_IP_NETWORK = "dest_ip_network";
    public static final String ROUTE_INTERFACE = "route_interface";
    public static final String CMDB_CI = "cmdb_ci";
    public static final String NEXT_HOP_IP_ADDRESS = "next_hop_ip_address";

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
        
        /**
         * Parses the code as a decimal integer; for example, Indirect gives 4. All four codes are
         * numeric, so the parse succeeds for each constant.
         */
        public Integer getIntValue() {
            return new Integer(value);
        }
        
        public String toString() {
            return getValue();
        }
    }
    

}
