/*
 * Names the table and columns for a business service record, and defines StatusEnum, which maps
 * DataCollection, InDiscovery, InReview and Approved to the codes 1 to 4.
 */
package com.draritra.sw.model;

/**
 * 
 * Model class for table sa_dw_business_service.
 *
 */
public class SaDwBusinessServiceModel {
    public static final String TABLE_NAME = "sa_dw_business_service";

    public static final String PHASE = "phase";

        /**
         * It is declared between PHASE and the other column constants, but its placement does not
         * tie it to either PHASE or STATUS.
         */
        public enum StatusEnum {
        
        DataCollection("1"),
            
        InDiscovery("2"),
            
        InReview("3"),
            
        Approved("4");
        
        private String value;
        
        StatusEnum(String v) {
            value = v;
        }
        
        public String getValue() {
            return value;
        }
        
        /**
         * Parses the code; for example, InReview gives 3. Each code is one above its ordinal, so
         * Approved has ordinal 3 but code 4.
         */
        public Integer getIntValue() {
            return new Integer(value);
        }
        
        public String toString() {
            return getValue();
        }
    }
    

    public static final String SYS_MOD_COUNT = "sys_mod_count";
    public static final String BUSINESS_SERVICE = "business_service";
    public static final String SYS_UPDATED_ON = "sys_updated_on";
    public static final String APPLICATION_OWNER = "application_owner";
    public static final String NAME = "name";
    public static final String WORK_NOTES = "work_notes";
    public static final String BUSINESS_SERVICE_OWNER = "business_service_owner";
    public static final String SYS_CREATED_BY = "sys_created_by";
    public static final String STATUS = "status";
}
