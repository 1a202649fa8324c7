/*
 * Names the sa_pattern_draft table and four of its columns, ci_type, cpattern_type, ndl and
 * metadata_id, as string constants.
 */
package com.draritra.sw.model;

public class SaPatternDraftModel  {
	public final static String TABLE_NAME = "sa_pattern_draft";

	public final static String CI_TYPE = "ci_type";
	public final static String CPATTERN_TYPE = "cpattern_type";
	public final static String NDL = "ndl";
	public final static String METADATA_ID = "metadata_id";
}
