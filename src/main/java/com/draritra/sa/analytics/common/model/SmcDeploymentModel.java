package com.draritra.sa.analytics.common.model;

/**
 * This class defines table names and column names used in the SMC deployment tables
 */
public class SmcDeploymentModel {
	/**
	 * Constants only; the private constructor keeps this holder from being instantiated.
	 */
	private SmcDeploymentModel() {
	}

	/**
	 * Tables
	 */
	public static final String TABLE = "sa_rca_smc_deployment";	
		
	/*
	* This is the current deployed config 
	*/
	public static final String CURRENT_CONFIG_ID ="current_config_id";	

	/*
	* This is the next scheduled deployment 
	*/
	public static final String NEXT_CONFIG_ID ="next_config_id";	
	
}
