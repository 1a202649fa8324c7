package com.draritra.sa.analytics.common.model;

/**
 * This class defines table names and column names used in the SMC group tables
 */
public class SmcGroupModel {
	/**
	 * Two constant names differ from their column values: EVENT_CI is event_ci_id and ROOT_CI is
	 * root_ci_id. Queries must use the value.
	 */
	private SmcGroupModel() {
	}

	/**
	 * Tables
	 */
	public static final String TABLE = "sa_rca_smc_group";		
	
	/*
	* This is the associated service 
	*/
	public static final String SERVICE_ID ="service_id";
	
	/*
	* This is the event ci for the group
	*/
	public static final String EVENT_CI ="event_ci_id";	
	
	/*
	* This is the root ci for the group
	*/
	public static final String ROOT_CI ="root_ci_id";		
	
	/*
	* This is the event probability for the group
	*/
	public static final String PROBABILITY ="probability";			

	/*
	* This is the event status for the group 
	*/
	public static final String STATUS ="status";
	
	/*
	* This is the run id associated with this group
	*/
	public static final String RUN_ID ="run_id";		

	/*
	* This is the config id associated with this group
	*/
	public static final String CONFIG_ID ="config_id";		
	
	
	/*
	* This is the score
	*/
	public static final String SCORE ="score";		
}
