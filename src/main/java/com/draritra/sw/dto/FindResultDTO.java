package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * One hit of DiscoveryCommandDomainManager.find: where it was found (a file or registry path) and
 * the text found there.
 */
public class FindResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String path;
	private String value;

	public FindResultDTO() {
	}

	public FindResultDTO(String path, String value) {
		this.path = path;
		this.value = value;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return path + ": " + value;
	}
}
