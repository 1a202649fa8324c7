package com.draritra.sw.kb.lang.commands;

import java.io.Serializable;

/**
 * A named input argument of a WMI method call (DiscoveryCommandDomainManager.invokeWmiMethod).
 */
public class WmiMethodArgument implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Object value;

	public WmiMethodArgument() {
	}

	public WmiMethodArgument(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
