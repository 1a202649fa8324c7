package com.draritra.sa.analytics.common.model;

/**
 * This class defines table names and column names used in the SMC run tables
 */
public class SmcRunModel {
	/**
	 * A run row compares two configs, A and B, each with its own id and score column. The class
	 * holds constants only.
	 */
	private SmcRunModel() {
	}

	/**
	 * Tables
	 */
	public static final String TABLE = "sa_rca_smc_run";		
		
	/*
	* This is the associated configid 
	*/
	public static final String CONFIG_A_ID ="config_a_id";	
	/*
	* This is the config score 
	*/
	public static final String CONFIG_A_SCORE ="config_a_score";
	
	/*
	* This is the associated config 
	*/
	public static final String CONFIG_B_ID ="config_b_id";	
	/*
	* This is the config score 
	*/
	public static final String CONFIG_B_SCORE ="config_b_score";	
	
	/*
	* This is the associated service
	*/
	public static final String SERVICE_ID ="service_id";	
		
	/*
	* This is the run status
	*/
	public static final String STATUS ="status";		
	
}
