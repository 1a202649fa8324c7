package com.draritra.sa.metric.common.model;

/**
 * CLASS DESCRIPTION : Class that holds common constants for itom_lu_health_ci table 
 * 
 */
public class LicenseHealthCiModel {

	//Table
	public static final String TABLE = "itom_lu_health_ci";

	//Columns
	public static final String CMDB_CI = "cmdb_ci";
	/**
	 * Built at class load as the reference path "cmdb_ci.sys_class_name".
	 */
	public static final String CMDB_CI_SYS_CLASS_NAME = String.format("%s.%s", CMDB_CI, "sys_class_name");
	public static final String NODE = "node";
	public static final String CI_NODE_HASH = "ci_node_hash";
	
}
