package com.draritra.sw.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * An address and port to check, as handed to DiscoveryCommandDomainManager.isPortOpen.
 */
public class IpAndPortDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ip;
	private int port;

	public IpAndPortDTO() {
	}

	public IpAndPortDTO(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof IpAndPortDTO)) return false;
		IpAndPortDTO other = (IpAndPortDTO) o;
		return port == other.port && Objects.equals(ip, other.ip);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ip, port);
	}

	@Override
	public String toString() {
		return ip + ":" + port;
	}
}
