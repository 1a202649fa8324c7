/*
 * Names the sa_pattern table and its columns as string constants and defines CpatternTypeEnum for
 * the cpattern_type column, with codes "1" to "3". fromString maps a stored code back to a
 * constant, ignoring case and returning null for null or unknown input, while isOfType tests a
 * code against one constant.
 */
package com.draritra.sw.model;

public class SaPatternModel  {
	public final static String NAME = "name";
	public final static String TABLE_NAME = "sa_pattern";

	public final static String CI_TYPE = "ci_type";
	public final static String CPATTERN_TYPE = "cpattern_type";
	public final static String SYNC_TO_MID = "sync_to_mid";
	public final static String NDL = "ndl";
	public final static String METADATA_ID = "metadata_id";
	public final static String SYS_REPLACE = "sys_replace";
	public final static String SYS_ID = "sys_id";
	public final static String ACTIVE = "active";
	public final static String SERVERLESS = "serverless";
	/**
	 * The constant name differs from its column string; the column is enforce_proc_classy.
	 */
	public final static String ENFORCE_CLASSIFICATION = "enforce_proc_classy";

	public enum CpatternTypeEnum {
		Application("1"),
    	SharedLibrary("2"),
    	Infrastructure("3");

	    private String value;

	    CpatternTypeEnum(String v) {
	        value  = v;
	    }

	    public String getValue() { return value; }

	    public Integer getIntValue() { return new Integer(value);}

		public boolean isOfType(String val)
		{
			// Unlike fromString this comparison is case sensitive, and a null argument throws
			// NullPointerException because equals is called on it.
			return val.equals(value);
		}

	    public String toString() { return getValue(); }

	    public static CpatternTypeEnum fromString(String value) {
	        if (value != null) {
	            for (CpatternTypeEnum type : CpatternTypeEnum.values()) {
	                if (value.equalsIgnoreCase(type.value)) {
	                    return type;
	                }
	            }
	        }
	        return null;
	    }
	}
}
