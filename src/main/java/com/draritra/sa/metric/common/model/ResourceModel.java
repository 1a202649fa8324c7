package com.draritra.sa.metric.common.model;

/**
 * Specify the table name and column names for the db table which lists
 * resources. ITOM Generic Resources are defined in the ci_resource table as
 * sub_class of SW Instance.
 *
 */
public class ResourceModel {

	// An abstract table for all resources based on sw instance
	public static final String TABLE = "ci_resource";

	// Columns
	public static final String CMDB_CI = "cmdb_ci";
	/**
	 * Column names only, and they must match the ci_resource schema exactly.
	 */
	public static final String NAME = "name";
	public static final String TYPE = "type";
	// Name of the CI.class column in the view's row
	public static final String SYS_CLASS_NAME = "sys_class_name";

	private ResourceModel() {
		// Prevent instantiation as all attributes should be accessed statically
	}
}
