package com.draritra.sa.metric.common.model;

/**
 * Provides various static, constant values that are not related to W5 configuration
 * but also should be defined in one place instead of replicated throughout the code
 * base.
 *
 */
public final class ConfigValueConstants {
	
	/**
	 * Cannot be instantiated. 
	 */
	private ConfigValueConstants() {		
	}

	/**
	 * The delay after the expiration time for deleting expired maintenance events
	 * (90 days in milliseconds)
	 */
	public static final long MAINT_EVENT_EXPIRATION_DELAY = 7_776_000_000L;

}
