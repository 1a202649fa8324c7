package com.draritra.sa.analytics.common.model;

import java.util.Arrays;
import java.util.List;

/**
 * This class defines table names and column names used in the SMC rule tables
 */
public class SmcRuleModel {
	/**
	 * fields holds only NAME, RULE, DESCRIPTION and ORDER, and it is fixed-size because it comes
	 * from Arrays.asList.
	 */
	private SmcRuleModel() {
	}

	/**
	 * Tables
	 */
	public static final String TABLE = "sa_rca_smc_rule";	
	/**
	 * ORDER maps to order, an SQL reserved word, so raw SQL must quote it. CONFIG_ID and
	 * APPLIES_TO belong to the base rule table.
	 */
	public static final String TABLE_BASE = "sa_rca_smc_rule_base";


	/*
	* This is the rule name
	*/
	public static final String NAME ="name";
	
	/*
	* This is the rule 
	*/
	public static final String RULE ="rule";	

	/*
	* This is the rule description 
	*/
	public static final String DESCRIPTION ="description";	
	
	/**
	 * Rule is active or not
	 */
	public static final String ACTIVE = "active";	

	/*
	* This is the rule order
	*/
	public static final String ORDER ="order";	
			

	/*
	* This is the rule coverage
	*/
	public static final String COVERAGE ="coverage";	
			

	
	/*
	* This is the config_id in base rules
	*/
	public static final String CONFIG_ID ="config_id";	
		
	/*
	* This is the applies to in base rule table
	*/
	public static final String APPLIES_TO ="applies_to";			
	
	
	
	// fields of this table
	public static List<String> fields = Arrays
	.asList(
		NAME,RULE,DESCRIPTION,ORDER
	);
}
