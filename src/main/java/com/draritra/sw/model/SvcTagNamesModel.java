/*
 * Holds only string constants for the svc_tag_names table; its columns are those of
 * SvcTagCategoriesModel plus CATEGORY.
 */
package com.draritra.sw.model;

public class SvcTagNamesModel {
	public static final String TABLE_NAME = "svc_tag_names";
	public static final String SYS_ID = "sys_id";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String NAME = "name";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	/**
	 * CATEGORY has the same value as in ITOMLuCiCountsModel and
	 * SvcByTagsServiceFamilyCategoriesM2mModel.
	 */
	public static final String CATEGORY = "category";
	public static final String SYS_TAGS = "sys_tags";
	public static final String SYS_CREATED_BY = "sys_created_by";
}
