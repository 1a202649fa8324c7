package com.draritra.sw.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A network load balancing cluster found on the target host by
 * DiscoveryCommandDomainManager.findNLB: its name, virtual address and member hosts.
 */
public class NLB implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String ip;
	private List<String> members = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public List<String> getMembers() {
		return members;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}
}
