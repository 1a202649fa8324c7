/*
 * Names the svc_rel_assoc table and its columns as string constants and defines StatusEnum for the
 * status column, whose stored strings are valid and unknown.
 */
package com.draritra.sw.model;

public class SvcRelAssocModel  {
	public final static String TABLE_NAME = "svc_rel_assoc";

	public final static String SERVICE_ID = "service_id";
	public final static String RELATION_ID = "relation_id";
	public final static String SYS_UPDATED_BY = "sys_updated_by";
	public final static String SYS_TAGS = "sys_tags";
	public final static String SYS_ID = "sys_id";
	public final static String SYS_UPDATED_ON = "sys_updated_on";
	public final static String SYS_CREATED_ON = "sys_created_on";
	public final static String SYS_MOD_COUNT = "sys_mod_count";
	public final static String SYS_CREATED_BY = "sys_created_by";
	public final static String STATUS = "status";

    public enum StatusEnum {
    	Valid("valid"),
    	Unknown("unknown");

        private String value;

        StatusEnum(String v) {
            value  = v;
        }

        public String getValue() { return value; }

        /**
         * toString returns the stored lowercase string, so Valid prints as "valid"; there is no
         * lookup from a string back to a constant.
         */
        public String toString() { return getValue(); }
    }
}
