/*
 * Holds only string constants: the svc_by_tags_service_family_categories_m2m table name and its
 * column names.
 */
package com.draritra.sw.model;

public class SvcByTagsServiceFamilyCategoriesM2mModel {
	public static final String TABLE_NAME = "svc_by_tags_service_family_categories_m2m";
	/**
	 * SERVICE_FAMILY matches the same string in the other by-tags models, and CATEGORY matches the
	 * one in SvcTagNamesModel.
	 */
	public static final String SERVICE_FAMILY = "service_family";
	public static final String VALUES = "values";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SYS_DOMAIN_PATH = "sys_domain_path";
	public static final String SYS_TAGS = "sys_tags";
	public static final String SYS_ID = "sys_id";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String SYS_DOMAIN = "sys_domain";
	public static final String CATEGORY = "category";
	public static final String SYS_CREATED_BY = "sys_created_by";
	public static final String ORDER = "order";
}
