package com.draritra.sa.analytics.common.model;

/**
 * 
 * AggPatternElement Data Model
 * 
 *  Each atom of a group pattern BOOLEAN AND expression, with its individual occurrence frequency and probability. 
 * 
 */
public class AggPatternElementModel {
	
	/**
	 * The ALERT_FREQUENCY constant maps to column "frequency". That is the same column name
	 * AggPatternModel.GROUP_FREQUENCY uses in its own table.
	 */
	public static final String TABLE = "sa_agg_pattern_element";
	
	/**
	 * Foreign pattern id key
	 */
	public static final String PATTERN_ID = "pattern_id";
	
	/**
	 * The id of the associated CI of this pattern element
	 */
	public static final String CMDB_CI = "cmdb_ci";
	
	/**
	 * The type/metric this pattern element represents
	 */
	public static final String FEATURE_IDENTIFIER = "feature_identifier";
	
	/**
	 * Frequency of this pattern element appearing alone in a group
	 */
	public static final String ALERT_FREQUENCY = "frequency";
	
	/**
	 * Marginal Probability of the pattern element alone in the group
	 */
	public static final String MARGINAL_PROBABILITY = "marginal_probability";
	
	/**
	 * is ci probable root cause
	 */
	public static final String IS_CI_PROBABLE_RC = "is_ci_probable_rc";
}
