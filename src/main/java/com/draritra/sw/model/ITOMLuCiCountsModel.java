/*
 * Holds only string constants, the itom_lu_ci_counts table name and its column names, with no
 * state or behaviour; COUNT, SU_COUNT and SU_RATIO are distinct columns.
 */
package com.draritra.sw.model;

public class ITOMLuCiCountsModel {
	public static final String TABLE_NAME = "itom_lu_ci_counts";
	public static final String IS_AGGREGATED = "is_aggregated";
	public static final String VALUE_STREAM = "value_stream";
	public static final String COUNT = "count";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SU_COUNT = "su_count";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String CATEGORY = "category";
	public static final String SU_RATIO = "su_ratio";
	public static final String LAST_AGGREGATED = "last_aggregated";
}
