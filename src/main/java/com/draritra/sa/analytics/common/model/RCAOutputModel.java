package com.draritra.sa.analytics.common.model;

/**
 * Names for an sa_rca_output row. PAYLOAD holds a serialized object whose kind is given by
 * PAYLOAD_TYPE.
 */
public class RCAOutputModel {
	/**
	 * Table name
	 */
    public static final String TABLE = "sa_rca_output";
    
    /**
     * The config id
     */
    public static final String CONFIG_ID = "config_id";
    
    /**
     * The service Id
     */
    public static final String SERVICE_ID = "service_id";
    /**
     * The serialized payload
     */
    public static final String PAYLOAD = "payload";
    
    /**
     * The payload type
     */
    public static final String PAYLOAD_TYPE = "payload_type";
    
    /**
     * This is the version of the payload
     */
    public static final String VERSION = "version";
    
    /**
     * Constants only; the private constructor keeps this from being instantiated.
     */
    private RCAOutputModel() {
    	
    }
}
