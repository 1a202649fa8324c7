/*
 * Carries the result of one discovery: the host, the CI, found connectors, the source connector,
 * names of succeeded connection and extension sections, a hypervisor address, parent context
 * attributes and a result transformer. Getters hand out the live collections, so callers add to
 * them in place, while setters replace the reference.
 */
package com.draritra.sw.dto;

import com.google.common.collect.Sets;
import com.draritra.sw.discovery.HorizontalDiscoveryResultTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoveryResultDTO extends AbstractResultDTO {

	private static final long serialVersionUID = 1L;

	private ComputerSystemDTO fHost;
	private CiDTO fCi;
	/**
	 * The connector list and both section sets start empty rather than null, so a fresh result
	 * accepts additions at once.
	 */
	private List<ConnectionDTO> fConnectors = new ArrayList<ConnectionDTO>();
	private HorizontalDiscoveryResultTransformer fHdResultTransformer;

	private ConnectionDTO fSourceConnector;
	private Set<String> fSucceededConnectionSections = Sets.newHashSet();
	/**
	 * Package-private with no setter, so outside the package it is reachable only through its
	 * getter.
	 */
	Set<String> fSucceededExtensionSections = Sets.newHashSet();
	private String hypervisorAddress = "";

	/**
	 * Null until setParentContextAttributes is called.
	 */
	private Map<String, Serializable> fParentContextAttributes;


	public ComputerSystemDTO getHost() {
		return fHost;
	}

	public void setHost(ComputerSystemDTO host) {
		fHost = host;
	}

	public CiDTO getCi() {
		return fCi;
	}

	public List<ConnectionDTO> getConnectors() {
		return fConnectors;
	}

	public void setConnectors(List<ConnectionDTO> connectors) {
		fConnectors = connectors;
	}

	public void setCi(CiDTO ci) {
		fCi = ci;
	}

	public ConnectionDTO getSourceConnector() {
		return fSourceConnector;
	}

	public void setSourceConnector(ConnectionDTO sourceConnector) {
		fSourceConnector = sourceConnector;
	}

	public Set<String> getSucceededConnectionSections() {
		return fSucceededConnectionSections;
	}

	public Set<String> getSucceededExtensionSections() {
		return fSucceededExtensionSections;
	}

	public void setSucceededConnectionSections(Set<String> fSucceededConnectionSections) {
		this.fSucceededConnectionSections = fSucceededConnectionSections;
	}
	
	public void setHypervisorAddress(String address){
		hypervisorAddress = address;
	}
	
	public String getHypervisorAddress(){
		return hypervisorAddress;
	}

	public void setParentContextAttributes(Map<String, Serializable> attributes) {
		fParentContextAttributes = attributes;
		
	}
	
	public Map<String, Serializable> getParentContextAttributes() {
		return fParentContextAttributes;
	}

	public HorizontalDiscoveryResultTransformer getHdResultTransformer() {
		return fHdResultTransformer;
	}

	public void setHdResultTransformer(HorizontalDiscoveryResultTransformer hdResultTransformer) {
		this.fHdResultTransformer = hdResultTransformer;
	}
}
