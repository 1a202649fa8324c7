/*
 * Names the TCP table and its columns as string constants, and lists in TypeEnum the two short
 * type strings 'to' and 'on'.
 */
package com.draritra.sw.model;

public class CmdbTcpModel {
        
    public static final String TABLE_NAME = "cmdb_tcp";
    
    public static final String PORT = "port";
    
    public static final String COMPUTER = "computer";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String ABSENT = "absent";
    
    public static final String PID = "pid";
    
    public static final String TYPE = "type";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String IP = "ip";
    
    public static final String PROCESS = "process";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String KEY = "key";    
        
    /**
     * Constant names differ from the stored strings: ConnectingTo has getValue() 'to' and
     * ListeningOn has 'on'. toString returns that short value, so printing a constant shows 'to',
     * not 'ConnectingTo'.
     */
    public enum TypeEnum {
        ConnectingTo("to"),
        ListeningOn("on"),
        ;
        private String value;
        
        TypeEnum(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the value as a decimal integer, and gives null for a value that is not one.
         */
        public Integer getIntValue() {
            // Neither 'to' nor 'on' is a decimal integer, so both constants return null from this
            // method.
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
