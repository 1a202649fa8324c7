package com.draritra.sw.kb;

/**
 * Entry point types the engine refers to by constant. Like CiTypeEnum, each constant carries one
 * identifier that serves as both id and name.
 */
public enum EntryPointTypeEnum {

	HTTP("cmdb_ci_endpoint_http");

	private String id;

	EntryPointTypeEnum(String id) {
		this.id = id;
	}

	/**
	 * Same value as getId.
	 */
	public String getName() {
		return this.id;
	}

	public String getId() {
		return this.id;
	}
}
