package com.draritra.sa.metric.common.model;

/**
 * This enum defines different series events. In the current implementation it
 * only contains a maintenance state change.
 *
 */
public enum SeriesEvent {
	
	/**
	 * getName returns this text, not name(). For example, ADDED_TO_MAINT gives "CI placed in
	 * maint".
	 */
	ADDED_TO_MAINT("CI placed in maint"),
	REMOVED_FROM_MAINT("CI removed from maint");
	
	/** String description of the event */
	private String fEvent; 
	
	/** 
	 * Creates a new instance of the SeriesEvent class.
	 * @param event Description of the event.
	 */
	SeriesEvent(String event) {
		this.fEvent = event;
	}
	
	/**
	 * Returns the description of the event.
	 * @return Description of the event.
	 */
	public String getName() {
		return fEvent;
	}
}
