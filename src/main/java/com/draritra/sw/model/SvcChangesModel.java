/*
 * Holds string constants for the svc_changes table and two enums that map change types and
 * processing states to numeric codes stored as strings.
 */
package com.draritra.sw.model;

public class SvcChangesModel {
	public static final String TABLE_NAME = "svc_changes";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String TYPE = "type";
	public static final String SYS_TAGS = "sys_tags";
	public static final String LAYER = "layer";
	public static final String CI_ID = "ci_id";
	public static final String SYS_ID = "sys_id";
	public static final String IS_PLANNED = "is_planned";
	public static final String ENVIRONMENT = "environment";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String STATE = "state";
	public static final String SYS_CREATED_BY = "sys_created_by";
	
	/**
	 * Codes run from "0" to "5" in declaration order, but getIntValue parses the stored string
	 * rather than using ordinal(), so reordering the constants changes the ordinal but not the
	 * code.
	 */
	public static enum TypeEnum {
        TopologyChange("0"),
        CiChange("1"),
        SpecialCiChange("2"),
        ImpactRuleChange("3"),
        ServicePopulation("4"),
        ServiceCiChange("5");

		private String value;

        private TypeEnum(String v) {
            value = v;
        }
        public String getValue() {
            return value;
        }
	    /**
	     * Returns the database id associated with the value
	     */
        public Integer getIntValue() {
            // Example: ImpactRuleChange holds "3", so this returns 3.
            return new Integer(value);
        }
	    /**
	     * Returns the string representation of the value associated with database id
	     */
        public String toString() {
            // Yields the code, not the name: String.valueOf(CiChange) is "1".
            return getValue();
        }
    }
    /**
     * Waiting is "0", Processing "1" and Processed "2"; getIntValue and toString behave as in
     * TypeEnum.
     */
    public static enum StateEnum {
        Waiting("0"),
        Processing("1"),
        Processed("2");

		private String value;

        private StateEnum(String v) {
            value = v;
        }
        public String getValue() {
            return value;
        }
	    /**
	     * Returns the database id associated with the value
	     */
        public Integer getIntValue() {
            return new Integer(value);
        }
	    /**
	     * Returns the string representation of the value associated with database id
	     */
        public String toString() {
            return getValue();
        }
    }

}
