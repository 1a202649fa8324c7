/*
 * Names the connectivity result table and its columns, and maps Info, Found and NotFound to the
 * codes 0, 1 and 2.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_dw_connectivity_result.
 *
 */
public class SaDwConnectivityResultModel {
    public static final String TABLE_NAME = "sa_dw_connectivity_result";

    public static final String IP_ADDRESS = "ip_address";
    public static final String MESSAGE = "message";
    public static final String STATUS = "status";

        /**
         * Here the codes match the ordinals, Info 0 through NotFound 2, so ordinal and getIntValue
         * agree for each constant.
         */
        public enum StatusEnum {
        
        Info("0"),
            
        Found("1"),
            
        NotFound("2");
        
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
    

    /**
     * The column is literally named order, the same as ORDER in SaCustomOperationParamModel.
     */
    public static final String ORDER = "order";
    public static final String TEST_ID = "test_id";
    public static final String HOP_COUNT = "hop_count";
    public static final String PARENT_IP_ADDRESS = "parent_ip_address";
    public static final String HOST = "host";
    public static final String PORT = "port";
    /**
     * MESSAGE_SOURCE names a column distinct from MESSAGE.
     */
    public static final String MESSAGE_SOURCE = "message_source";
}
