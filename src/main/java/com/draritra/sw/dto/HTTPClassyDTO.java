/*
 * Holds an HTTP path, protocol, headers, classifier match entries and ports, with each collection
 * starting empty.
 */
package com.draritra.sw.dto;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Fixes the JSON property order for Jackson; ports is not listed, so it is written after these
 * four.
 */
@JsonPropertyOrder({"path","protocol","headers","classifiers"})
public class HTTPClassyDTO{
	public static final String NAME = "HTTPClassyDTO";

	private String path;
	private String protocol;
	private HashMap<String, String> headers = new HashMap<String, String>();
	private ArrayList<HTTPClassyMatchDTO> classifiers = new ArrayList<HTTPClassyMatchDTO>();

	private ArrayList<String> ports = new ArrayList<String>();
	
	public HTTPClassyDTO() {
	}

	// Stores the given string as the path; protocol stays null.
	public HTTPClassyDTO(String url) {
		this.path = url;
	}

	public ArrayList<HTTPClassyMatchDTO> getClassifiers() {
		return classifiers;
	}

	public void setClassifiers(ArrayList<HTTPClassyMatchDTO> classifiers) {
		this.classifiers = classifiers;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public HashMap<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setPorts(ArrayList<String> ports) {
		this.ports = ports;
	}

	public ArrayList<String> getPorts() {
		return ports;
	}
	
	// Duplicates are kept; removePort drops only the first equal entry, and a port not in the list
	// leaves it unchanged.
	public void addPort(String port){
		ports.add(port);
	}

	public void removePort(String port){
		ports.remove(port);
	}
}
