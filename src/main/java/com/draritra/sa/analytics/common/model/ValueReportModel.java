/*
 * Name constants for the value report table and its columns: day, compression, coverage, positive,
 * negative and no feedback; the private constructor prevents instances.
 */
package com.draritra.sa.analytics.common.model;

public class ValueReportModel {

	private ValueReportModel() {

	}

	/**
	 * Table name
	 */
	public static final String TABLE = "sa_value_report";

	/**
	 * Day
	 */
	public static final String DAY = "day";

	/**
	 * Compression
	 */
	public static final String COMPRESSION = "compression";
	
	/**
	 * coverage
	 */
	public static final String COVERAGE = "coverage";

	/**
	 * Positive
	 */
	public static final String POSITIVE = "positive";

	/**
	 * Negative
	 */
	public static final String NEGATIVE = "negative";

	/**
	 * NoFeedback
	 */
	public static final String NO_FEEDBACK = "no_feedback";

}
