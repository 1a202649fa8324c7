package com.draritra.sa.analytics.common.model;

/**
 * 
 * AggPatternAttribute Data Model
 * 
 * Pattern attributes used by the SA deployment System
 * 
 */
public class AggPatternAttributeModel {
	/**
	 * Attributes of an Aggregation Pattern 
	 */
	public static final String TABLE = "sa_agg_pattern_attribute";
	
	/**
	 * List of pattern attributes in proper analytic format
	 */
	public static final String ATTRIBUTES = "attributes";
	
	/**
	 * List of pattern attributes needed deployed format
	 */
	public static final String ATTRIBUTES_DEPLOYED = "attributes_deployed";
	
	/**
	 * table name field
	 */
	public static final String TABLE_FIELD = "table";
}
