package com.draritra.sa.metric.common.model;

/**
 * Defines the attributes of the sa_ci_type_to_resource_class data model.
 */
public class CiTypeToResourceClassModel {
	
	/**
	 * Do not allow instances to be created. The static attributes
	 * should be accessed via this model class.
	 */
	private CiTypeToResourceClassModel() {
				
	}
	
	/**
	 * Table and column names only, and they must match the sa_ci_type_to_resource_class schema
	 * exactly.
	 */
	public static final String TABLE = "sa_ci_type_to_resource_class";
	
	public static final String CMDB_CI_TYPE = "cmdb_ci_type";
	
	public static final String RESOURCE_CLASS = "resource_class";
}
