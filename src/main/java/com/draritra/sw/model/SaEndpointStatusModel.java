/*
 * Names the endpoint status table and its columns. It defines StateEnum, which maps six states to
 * the codes 0 to 5, and OriginEnum, which holds a single constant with no code.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_endpoint_status.
 *
 */
public class SaEndpointStatusModel {
    public static final String TABLE_NAME = "sa_endpoint_status";

    public static final String ENDPOINT_ID = "endpoint_id";
    public static final String ERROR = "error";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String SYS_ID = "sys_id";

    public static enum StateEnum {
        
      WaitingForDiscovery("0"),
        
      HostDetection("1"),
        
      WaitingForAppDiscovery("2"),
        
      AppDiscovery("3"),
        
      /**
       * Completed has code 4 and DnsLookup has code 5, so a code above 4 does not mean the state
       * is past Completed.
       */
      Completed("4"),
        
      DnsLookup("5");
      
      private String value;
      
      StateEnum(String v) {
        value = v;
      }
      
      public String getValue() {
        return value;
      }
      
      /**
       * Parses the code; for example, WaitingForDiscovery gives 0 and DnsLookup gives 5. Every
       * code is numeric, so no exception arises.
       */
      public Integer getIntValue() {
        return new Integer(value);
      }
      
      public String toString() {
        return getValue();
      }
    }

    public static final String STATE = "state";
    public static final String TASK_ID = "task_id";

    /**
     * It has no value field and no toString override, so REDISCOVERY prints as its own name.
     */
    public static enum OriginEnum {
        
      REDISCOVERY();
    }

    public static final String ORIGIN = "origin";
    public static final String SYS_CREATED_ON = "sys_created_on";
    public static final String MID_SERVER = "mid_server";
    public static final String SYS_CREATED_BY = "sys_created_by";
    public static final String IP_ADDRESS = "ip_address";
    public static final String DISCOVERY_STATUS = "discovery_status";
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    public static final String SYS_TAGS = "sys_tags";
    public static final String SYS_MOD_COUNT = "sys_mod_count";

}
