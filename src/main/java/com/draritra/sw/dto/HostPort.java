package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * An IP address (as text) and a port; equal when both are equal, so it can serve as a map key.
 */
public class HostPort implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ipStr;
	private int port;

	public HostPort() {
	}

	public HostPort(String ipStr, int port) {
		this.ipStr = ipStr;
		this.port = port;
	}

	public String getIpStr() {
		return ipStr;
	}

	public void setIpStr(String ipStr) {
		this.ipStr = ipStr;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		HostPort that = (HostPort) o;
		return port == that.port && (ipStr != null ? ipStr.equals(that.ipStr) : that.ipStr == null);
	}

	@Override
	public int hashCode() {
		return 31 * (ipStr != null ? ipStr.hashCode() : 0) + port;
	}

	@Override
	public String toString() {
		return ipStr + ":" + port;
	}
}
