/*
 * Holds string constants for the svc_by_tags_service_families table and an enum for its
 * candidates_generation_status codes.
 */
package com.draritra.sw.model;

public class SvcByTagsServiceFamiliesModel {
	public static final String TABLE_NAME = "svc_by_tags_service_families";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String ACTIVE = "active";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SYS_DOMAIN_PATH = "sys_domain_path";
	public static final String SYS_TAGS = "sys_tags";
	public static final String SYS_ID = "sys_id";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String SYS_DOMAIN = "sys_domain";
	public static final String NAME = "name";
	public static final String CANDIDATES_GENERATION_STATUS = "candidates_generation_status";
	public static final String SYS_CREATED_BY = "sys_created_by";
	
	/**
	 * Ready is stored as "0" and Done as "1"; each code is kept as a string and getIntValue parses
	 * it, so Done.getIntValue() returns 1.
	 */
	public static enum CandidatesGenerationStatusEnum {
		Ready("0"),
		Done("1");
		
		private String value;
		
		private CandidatesGenerationStatusEnum(String v) {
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
			// Returning the code instead of the name means "" + Done gives "1", while valueOf
			// still needs the name "Done".
			return getValue();
		}
	}
}
