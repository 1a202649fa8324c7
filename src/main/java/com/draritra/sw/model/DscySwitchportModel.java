/*
 * Names the switchport table and its columns, and defines StatusEnum, which maps Down, Testing,
 * Unknown and Up to the string codes 2, 3, 0 and 1.
 */
package com.draritra.sw.model;

public class DscySwitchportModel extends DscyNetBaseModel {
    public static final String TABLE_NAME = "dscy_switchport";

    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String SWITCH_PARTITION = "switch_partition";
    public static final String INTERFACE_NAME = "interface_name";
    public static final String INTERFACE_NUMBER = "interface_number";
    public static final String PORT_NUMBER = "port_number";
    public static final String CMDB_CI = "cmdb_ci";

    public enum StatusEnum {
        
        Down("2"),
            
        Testing("3"),
            
        /**
         * Unknown holds code 0, so getIntValue gives 0 here, not null. Ordinals follow declaration
         * order, not codes: Down has ordinal 0 but code 2, and compareTo uses the ordinal.
         */
        Unknown("0"),
            
        Up("1");
        
        private String value;
        
        StatusEnum(String v) {
            value = v;
        }
        
        public String getValue() {
            return value;
        }
        
        public Integer getIntValue() {
            return new Integer(value);
        }
        
        public String toString() {
            return getValue();
        }
    }
    

}
