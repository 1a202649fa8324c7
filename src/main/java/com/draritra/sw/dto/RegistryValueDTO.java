/*
 * Serializable holder of one registry value's name, type and data, all kept as strings. The type
 * is stored as given and never checked. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * A value under a Windows registry key: name, type (for example REG_SZ) and data.
 */
public class RegistryValueDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private String value;

	public RegistryValueDTO() {
	}

	public RegistryValueDTO(String name, String type, String value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
