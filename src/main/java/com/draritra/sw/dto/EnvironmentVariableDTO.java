/*
 * Serializable name and value of one environment variable, with a no-argument constructor and
 * setters plus an all-fields constructor. It defines no equals or hashCode, so instances compare
 * by identity.
 */
package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * An environment variable of a process or host: name and value.
 */
public class EnvironmentVariableDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public EnvironmentVariableDTO() {
	}

	public EnvironmentVariableDTO(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
