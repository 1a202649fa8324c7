/*
 * Two RCA model kinds, each tied to a numeric string code, with a lookup from a code back to its
 * constant.
 */
package com.draritra.sa.analytics.common.model;

public enum RCAModelEnum {
	
	CONFIGURABLE_STATE_MODEL("1"),MULTI_STATE_MODEL("2");
	
	private String value;
	
	RCAModelEnum(String v){
		value = v;
	}
	
	public String getValue(){
		return value;
	}
	
	public Integer getIntValue(){
		return new Integer(value);
	}
	
	/**
	 * Returns the code, such as "1", not the constant name.
	 */
	public String toString(){
		return getValue();
	}
	
	/**
	 * Searches the constants in order; an unknown or null code throws IllegalArgumentException.
	 */
	public static RCAModelEnum numericValue(String value) {
        for (RCAModelEnum fbEnum : values()) {
            if (fbEnum.getValue().equals(value)) {
                return fbEnum;
            }
        }

        throw new IllegalArgumentException("No value for: " + value);
    }
}
