/*
 * Names the relationship table and its columns as string constants, adds six fixed relationship
 * key strings, and lists connection strength values in ConnectionStrengthEnum. Nothing here holds
 * state or calls other code.
 */
package com.draritra.sw.model;

public class CmdbRelCiModel {
        
    public static final String TABLE_NAME = "cmdb_rel_ci";
    
    public static final String PORT = "port";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String PARENT = "parent";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String TYPE = "type";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public static final String CHILD = "child";
    
    public static final String CONNECTION_STRENGTH = "connection_strength";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String PERCENT_OUTAGE = "percent_outage";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count"; 
    
    /**
     * Well-known Relationship Sys IDs 
     */
    public static final String IMPLEMENTS_ENDPOINT = "45e94a74532221007c949096a11c0861";
    /**
     * Each of these keys, like IMPLEMENTS_ENDPOINT above, is a 32-character literal with no
     * relation to its constant's name. It cannot be rebuilt from that name, and any comparison
     * against it must use the exact string.
     */
    public static final String RUNS_ON = "60bc4e22c0a8010e01f074cbe6bd73c3";
    public static final String CONNECTS = "5599a965c0a8010e00da3b58b113d70e";
    public static final String DISCOVERS = "061398a637432100dcd445cbbebe5da6";
    public static final String DEPENDS_ON = "1a9cb166f1571100a92eb60da2bce5c5";
    public static final String VIRTUALIZED_BY = "d93304fb0a0a0b78006081a72ef08444";


    /**
     * Each strength maps to a lowercase stored string: name() of Always is 'Always', while
     * getValue() and toString() give 'always'. So Enum.valueOf on a stored value throws
     * IllegalArgumentException instead of finding the constant.
     */
    public enum ConnectionStrengthEnum {
        Always("always"),
        Cluster("cluster"),
        Infrequent("infrequent"),
        Occasional("occasional"),
        ;
        private String value;
        
        ConnectionStrengthEnum(String v) {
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
                // None of 'always', 'cluster', 'infrequent' or 'occasional' parses as a decimal
                // integer, so every constant returns null here.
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
