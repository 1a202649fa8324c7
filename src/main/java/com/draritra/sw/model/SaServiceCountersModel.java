/*
 * Names the sa_service_counters table and its columns as string constants: service_id with
 * ci_count, error_count, has_unclassified_errors, excluded_cis and service_status, plus the sys_
 * audit and tag fields; the class has no methods.
 */
package com.draritra.sw.model;

public class SaServiceCountersModel  {
	public final static String TABLE_NAME = "sa_service_counters";

	public final static String CI_COUNT = "ci_count";
	public final static String SYS_ID = "sys_id";
	public final static String SYS_UPDATED_BY = "sys_updated_by";
	public final static String SYS_CREATED_ON = "sys_created_on";
	public final static String SYS_TAGS = "sys_tags";
	public final static String SERVICE_ID = "service_id";
	public final static String SYS_MOD_COUNT = "sys_mod_count";
	public final static String SYS_UPDATED_ON = "sys_updated_on";
	public final static String ERROR_COUNT = "error_count";
	public final static String HAS_UNCLASSIFIED_ERRORS = "has_unclassified_errors";
	public final static String SYS_CREATED_BY = "sys_created_by";
	public final static String EXCLUDED_CIS = "excluded_cis";
	public final static String SERVICE_STATUS = "service_status";
}
