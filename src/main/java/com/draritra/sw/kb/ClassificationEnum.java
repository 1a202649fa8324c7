/*
 * Classification codes stored as numeric strings, with lookups by that string.
 */
package com.draritra.sw.kb;

public enum ClassificationEnum {
	IT( "0" )
	,SECURITY ("1" )
	,METRIC ("2" )
	,ANOMALY ("3" )
	,CHANGE ("4" )
	;

	private String value;

	public String getValue() {
		return value;
	}

	ClassificationEnum( String value) {
		this.value = value;
	}
	
	public int getIntValue() {
		return Integer.parseInt(value);
	}

	/**
	 * Matches the exact string, so "01" or " 1" finds nothing; any unmatched value, null included,
	 * throws IllegalArgumentException.
	 */
	public static ClassificationEnum getValueFromNumericValue(String val) {
		for (ClassificationEnum classification : ClassificationEnum.values()) {
			if (classification.getValue().equals(val)) {
				return classification;
			}
		}

		throw new IllegalArgumentException("No value for: " + val);
	}

}
