package com.draritra.sa.analytics.common.model;

/**
 * 
 * AggPatternElementPair Data Model
 * 
 * Represents the relationship between two ci/feature/metrics in relation to anomaly/suspicion groupings.
 */
public class AggPatternElementPairModel {
	
	/**
	 * A pair row is keyed by pattern_id. Columns ending in 1 describe the first element and
	 * columns ending in 2 the second.
	 */
	public static final String TABLE = "sa_agg_pattern_element_pair";
	
	/**
	 * Foreign pattern id key
	 */
	public static final String PATTERN_ID = "pattern_id";
	
	/**
	 * The id of an associated CI
	 */
	public static final String CMDB_CI_1 = "cmdb_ci1";
	
	/**
	 * The feature/metric this relationship represents in relation to the first pattern element of the pair
	 */
	public static final String FEATURE_IDENTIFIER_1 = "feature_identifier1";
	
	/**
	 * The id of an associated CI
	 */
	public static final String CMDB_CI_2 = "cmdb_ci2";
	
	/**
	 * The feature/metric this relationship represents in relation to the second pattern element of the pair
	 */
	public static final String FEATURE_IDENTIFIER_2 = "feature_identifier2";
	
	/**
	 * Mutual information of this pair
	 */
	public static final String MUTUAL_INFORMATION = "mutual_information";
	
	/**
	 * Joint probability of the pattern element pair
	 */
	public static final String JOINT_PROBABILITY = "joint_probability";
	
}
