package com.draritra.sa.analytics.common.model;

/**
 * Names only; each constant is a column in sa_rca_svc_ci_assoc.
 */
public class RCAServiceCIAssocModel {
	/**
	 * Table name
	 */
	public static final String TABLE = "sa_rca_svc_ci_assoc";
	
	/*
	 * This is the associated service id
	 */
	public static final String SERVICE_ID = "service_id";
	
	/*
	 * This is the mapping of the ci to the service
	 */
	public static final String CI_ID = "ci_id";
}
