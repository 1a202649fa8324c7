/*
 * Statuses a discovery log node can take, each storing its own name as its value; isSuccess and
 * isFailure compare values, so only SUCCESS and FAILURE report true.
 */
package com.draritra.sw.dto;

public enum DiscoveryLogNodeStatus {
	NONE("NONE"),
	TERMINATION("TERMINATION"),
	FAILURE("FAILURE"),
	SUCCESS("SUCCESS"),
	IRRELEVANT("IRRELEVANT"),
	NOP("NOP"),
	MIXED("MIXED"),
	GRACEFUL_TERMINATION("GRACEFUL_TERMINATION"),
	SUCCESS_CONNECTION_CREATED("SUCCESS_CONNECTION_CREATED");

	private String value;

	private DiscoveryLogNodeStatus(String value){
		setValue(value);
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public boolean isSuccess(){
		return value.equals(SUCCESS.getValue());
	}

	public boolean isFailure(){
		return value.equals(FAILURE.getValue());
	}

}
