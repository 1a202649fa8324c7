package com.draritra.sw.kb;

/**
 * Type of attributes value
 */
public enum AttributeValueType {
	/**
	 * Adding or reordering constants changes their ordinal() values.
	 */
	STRING, NUMERIC, BOOLEAN, IP_ADDRESS, PASSWORD, HOSTNAME, TIME_FORMAT, TABLE, EMAIL, PHONE
}
