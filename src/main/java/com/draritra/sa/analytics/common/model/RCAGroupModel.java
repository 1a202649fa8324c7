/*
 * Names the sa_rca_group table and its columns, from config, service and CI ids to probability,
 * status, trigger time and score; the private constructor keeps the class a pure constant holder.
 */
package com.draritra.sa.analytics.common.model;

/**
 *  Table to store groups of related incidents identified by CI topology
 */
public class RCAGroupModel {
	
	public static final String TABLE = "sa_rca_group";
	public static final String CONFIG_ID = "config_id";
	public static final String SERVICE_ID = "service_id";
    public static final String EVENT_CI = "event_ci_id";
    public static final String ROOT_CI = "root_ci_id";
    public static final String PROBABILITY = "probability";
    public static final String STATUS = "status";
    public static final String TRIGGER_TIME = "trigger_time";
    public static final String SCORE = "score";
    
    private RCAGroupModel() {
    	
    }
}
