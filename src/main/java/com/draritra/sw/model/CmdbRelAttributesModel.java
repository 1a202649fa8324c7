/*
 * Names the relation attributes table and its columns as string constants. It also lists the known
 * qualifier type strings in QualifierTypeEnum, which can map a stored string back to its constant
 * through a case-insensitive lookup.
 */
package com.draritra.sw.model;

public class CmdbRelAttributesModel {
        
    public static final String TABLE_NAME = "cmdb_rel_attributes";
    
    public static final String QUALIFIER_TYPE = "qualifier_type";
    
    public static final String SYS_MOD_COUNT = "sys_mod_count";
    
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    
    public static final String CLASSIFICATION = "classification";
    
    public static final String SYS_DOMAIN_PATH = "sys_domain_path";
    
    public static final String SYS_TAGS = "sys_tags";
    
    public static final String RELATION = "relation";
    
    public static final String SYS_ID = "sys_id";
    
    public static final String SYS_UPDATED_BY = "sys_updated_by";
    
    public static final String SYS_CREATED_ON = "sys_created_on";
    
    public static final String SYS_DOMAIN = "sys_domain";
    
    public static final String SYS_CREATED_BY = "sys_created_by";
    
    public enum QualifierTypeEnum {
        TrafficBased("cmdb_ci_qualifier_traffic_based_connection"),
        ;
        /**
         * Declared final and set only in the constructor, so each constant's string is fixed once
         * the enum is loaded.
         */
        private final String value;
        
        QualifierTypeEnum(String v) {
            this.value = v;
        }
        
        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument ignoring case, so 'CMDB_CI_QUALIFIER_TRAFFIC_BASED_CONNECTION' gives
         * TrafficBased. A null argument or an unmatched string returns null rather than throwing.
         */
        public static QualifierTypeEnum getByValue(final String value) {
            QualifierTypeEnum result = null;
            if(value != null) {
                for(QualifierTypeEnum e : values()) {
                    if(value.equalsIgnoreCase(e.value)) {
                        result=e;
                        break;
                    }
                }
            }
            return result;

        }

        public String getValue() {
            return value;
        }

        /**
         * Parses the value as a decimal integer, and gives null for a value that is not one.
         */
        public Integer getIntValue() {
            try {
                // The only value, 'cmdb_ci_qualifier_traffic_based_connection', is not a decimal
                // integer, so for TrafficBased this returns null.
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
