package com.draritra.sa.analytics.common.model;

import java.util.Arrays;
import java.util.List;

/**
 * This class defines table names and column names used in the SMC config tables
 */
public class SmcConfigModel {
	/**
	 * fields lists only NAME, DESCRIPTION, MODEL and the literal sys_domain. Arrays.asList makes
	 * it fixed-size, so add or remove throws.
	 */
	private SmcConfigModel() {
	}

	/**
	 * Tables
	 */
	public static final String TABLE = "sa_rca_smc_config";	
	/**
	 * The column constants carry no table name, so the same strings can be used with TABLE or
	 * TABLE_BASE.
	 */
	public static final String TABLE_BASE = "sa_rca_smc_config_base";
	
	
	/*
	* This is the config name
	*/
	public static final String NAME ="name";
	
	/*
	* This is the config description
	*/
	public static final String DESCRIPTION ="description";	
		

	/*
	* This is the base config id 
	*/
	public static final String BASE_CONFIG_ID ="base_config_id";	

	/*
	* This is the config status 
	*/
	public static final String STATUS ="status";	
	
	/**
	 * Indicates whether any snapshots associated with this config
	 * were deployed or not
	 */
	public static final String HAS_ANY_SNAPSHOT_DEPLOYED = "snapshot_deployed"; 

	/**
	 * Indicates whether the configuration is deployed or not
	 */
	public static final String DEPLOYED = "deployed"; 

	/**
	 * This is the model of the config
	 */
	public static final String MODEL = "model";  

	/**
	 * This keeps track of internal default configs
	 */
	public static final String INTERNAL = "internal";  

	// fields of this table
	public static List<String> fields = Arrays
	.asList(
		NAME,DESCRIPTION,MODEL,"sys_domain"
	);
}
