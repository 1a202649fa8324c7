/*
 * Names the connectivity test table and its columns, and maps Ready, Active and Completed to the
 * codes 1, 2 and 3.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_dw_connectivity_test.
 *
 */
public class SaDwConnectivityTestModel {
    public static final String TABLE_NAME = "sa_dw_connectivity_test";

    public static final String IP_ADDRESSES = "ip_addresses";
    public static final String PLANNED_ENTRY_POINTS = "planned_entry_points";
    public static final String HOP_COUNT = "hop_count";
    /**
     * The column string is plannd_bs_id, spelled exactly as the constant; changing either spelling
     * would address a different column.
     */
    public static final String PLANND_BS_ID = "plannd_bs_id";
    public static final String NUMBER = "number";
    public static final String STATUS = "status";

    public enum StatusEnum {
        
        Ready("1"),
            
        Active("2"),
            
        Completed("3");
        
        private String value;
        
        StatusEnum(String v) {
            value = v;
        }
        
        public String getValue() {
            return value;
        }
        
        /**
         * Parses the code, so Completed gives 3, which is one above its ordinal 2.
         */
        public Integer getIntValue() {
            return new Integer(value);
        }
        
        public String toString() {
            return getValue();
        }
    }

}
