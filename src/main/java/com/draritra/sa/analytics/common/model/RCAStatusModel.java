/*
 * Table and column name constants for the RCA status table; the private constructor prevents
 * instances.
 */
package com.draritra.sa.analytics.common.model;

public class RCAStatusModel {

	private RCAStatusModel() {

	}

	/**
	 * Table name
	 */
	public static final String TABLE = "sa_rca_status";

	public static final String SERVICE_ID = "service_id";
	
	public static final String LAST_MSG_ID = "last_msg_id";

	
}
