/*
 * Holds only string constants: the svc_by_tags_candidates table name and its column names.
 */
package com.draritra.sw.model;

public class SvcByTagsCandidatesModel {
	public static final String TABLE_NAME = "svc_by_tags_candidates";
	/**
	 * METADATA has the same value as CmdbCiServiceCalculatedModel.METADATA, and SERVICE_FAMILY the
	 * same as the service_family constants in CmdbCiServiceByTagsModel and
	 * SvcByTagsServiceFamilyCategoriesM2mModel.
	 */
	public static final String METADATA = "metadata";
	public static final String HASH = "hash";
	public static final String SERVICE_NAME = "service_name";
	public static final String SYS_MOD_COUNT = "sys_mod_count";
	public static final String LAST_MARK = "last_mark";
	public static final String SYS_UPDATED_ON = "sys_updated_on";
	public static final String SYS_DOMAIN_PATH = "sys_domain_path";
	public static final String SYS_TAGS = "sys_tags";
	public static final String SYS_ID = "sys_id";
	public static final String SYS_UPDATED_BY = "sys_updated_by";
	public static final String SYS_CREATED_ON = "sys_created_on";
	public static final String SYS_DOMAIN = "sys_domain";
	public static final String IGNORE = "ignore";
	public static final String SERVICE_FAMILY = "service_family";
	public static final String ACTUAL_SERVICE = "actual_service";
	public static final String SYS_CREATED_BY = "sys_created_by";
}
