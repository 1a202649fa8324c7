/*
 * Pairs a parent directory path with a list of entry names. Both the constructor and the setters
 * keep the caller's list reference, and the no-argument form leaves both fields null.
 */
package com.draritra.sw.dto;

import java.io.Serializable;
import java.util.List;

public class DirectoryContentListDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String parentDir;
	private List<String> content;
	
	public DirectoryContentListDTO() {
		super();
	}
	
	public DirectoryContentListDTO(String parentDir, List<String> content) {
		this.parentDir = parentDir;
		this.content = content;
	}
	
	public void setParentDir(String parentDir) {
		this.parentDir = parentDir;
	}

	public String getParentDir() {
		return parentDir;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}

	public List<String> getContent() {
		return content;
	}
}
