/*
 * Maps group states to fixed integers, ACTIVE to 0 and DELETED to 1, read through getValue.
 */
package com.draritra.sa.analytics.common.model;

/**
 * RCA Group Status Values
 */
public enum RCAGroupStatus {
	ACTIVE(0),
	DELETED(1);
	
	private final int value;
	
	private RCAGroupStatus(int value){
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}

}
