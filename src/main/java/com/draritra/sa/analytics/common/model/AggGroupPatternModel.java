package com.draritra.sa.analytics.common.model;

/**
 * 
 * AggGroup Pattern Data Model
 *   
 * Stores the reverse relationship of a group's relationship with a pattern. 
 * 
 */
public class AggGroupPatternModel {
	
	/**
	 * Links groups to patterns by their foreign keys.
	 */
	public static final String TABLE = "sa_agg_group_pattern";
	
	/**
	 * The group id
	 */
	public static final String GROUP_ID = "group_id";
	
	/**
	 * The pattern id
	 */
	public static final String PATTERN_ID = "pattern_id";
}
