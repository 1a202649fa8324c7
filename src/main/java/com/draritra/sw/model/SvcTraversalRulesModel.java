/*
 * Holds string constants for the svc_traversal_rules table and an enum of the used_by values.
 */
package com.draritra.sw.model;

public class SvcTraversalRulesModel {
	public static final String TABLE_NAME = "svc_traversal_rules";
	public static final String MAX_DEPTH = "max_depth";
	public static final String ACTIVE = "active";
	public static final String REVERSE = "reverse";
	public static final String SYS_TAGS = "sys_tags";
	public static final String USED_BY = "used_by";
	public static final String ORDER = "order";
	public static final String DEFINITION = "definition";
	
	public static enum UsedByEnum {
		ServiceByTags("ServiceByTags"),
		ServiceRecomputation("ServiceRecomputation");
		
		private String value;
		
		private UsedByEnum(String v) {
			value = v;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Neither value is numeric, so new Integer throws NumberFormatException for both constants
		 * and this returns null.
		 */
		public Integer getIntValue() {
			try {
				return new Integer(value);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		/**
		 * Returns the stored value, which here equals the constant's name.
		 */
		public String toString() {
			return getValue();
		}
	}
}
