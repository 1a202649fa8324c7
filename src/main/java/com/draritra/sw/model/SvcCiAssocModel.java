/*
 * Names the svc_ci_assoc table and its columns as string constants: service_id and ci_id, an
 * ignore_errors column, and the sys_ audit and tag fields, with no methods.
 */
package com.draritra.sw.model;

public class SvcCiAssocModel  {
	public final static String TABLE_NAME = "svc_ci_assoc";

	public final static String SERVICE_ID = "service_id";
	public final static String CI_ID = "ci_id";
	public final static String SYS_UPDATED_BY = "sys_updated_by";
	public final static String SYS_TAGS = "sys_tags";
	public final static String SYS_ID = "sys_id";
	public final static String SYS_UPDATED_ON = "sys_updated_on";
	public final static String SYS_CREATED_ON = "sys_created_on";
	public final static String SYS_MOD_COUNT = "sys_mod_count";
	public final static String SYS_CREATED_BY = "sys_created_by";
	public final static String IGNORE_ERRORS = "ignore_errors";
}
