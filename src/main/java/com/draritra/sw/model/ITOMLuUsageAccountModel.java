/*
 * Holds only string constants: the itom_lu_usage_account table name and its column names.
 */
package com.draritra.sw.model;

public class ITOMLuUsageAccountModel {
	public static final String TABLE_NAME = "itom_lu_usage_account";
	/**
	 * Most constants here carry the sys_ column names that the other table models in this package
	 * repeat with the same values.
	 */
	public static final String SYS_ID = "sys_id";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String ACCOUNTED_USAGE = "accounted_usage";
	public static final String SYS_DOMAIN = "sys_domain";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String SKU_NAME = "sku_name";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SYS_DOMAIN_PATH = "sys_domain_path";
	public static final String SYS_TAGS = "sys_tags";
	public static final String SYS_CREATED_BY = "sys_created_by";
}
