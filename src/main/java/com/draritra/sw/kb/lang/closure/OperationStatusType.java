/*
 * Kinds of outcome an OperationStatus can carry, each with a display description returned by
 * getDescription.
 */
package com.draritra.sw.kb.lang.closure;

public enum OperationStatusType {
	TERMINATION("Termaination"), FAILURE("Failure"), SUCCESS("Success"), IRRELEVANT("Irrelevent"), NOP("Nop"), MIXED(
			"Mixed"), GRACEFUL_TERMINATION("Graceful_Termination"), CANCELED("Canceled");

	private String fDescription;

	private OperationStatusType(String des){
		fDescription = des;
	}
	public String getDescription(){
		return fDescription;
	}

}
