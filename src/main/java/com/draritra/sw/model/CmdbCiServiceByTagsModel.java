/*
 * Its TABLE_NAME hides the parent's cmdb_ci_service_calculated, and it adds service_family.
 */
package com.draritra.sw.model;

public class CmdbCiServiceByTagsModel extends CmdbCiServiceCalculatedModel {
	public static final String TABLE_NAME = "cmdb_ci_service_by_tags";
	public static final String SERVICE_FAMILY = "service_family";
}
