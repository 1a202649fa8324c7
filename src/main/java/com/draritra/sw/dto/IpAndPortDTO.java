package com.draritra.sw.dto;

/**
 * An address and port to check, as handed to DiscoveryCommandDomainManager.isPortOpen: a HostPort.
 */
public class IpAndPortDTO extends HostPort {

	private static final long serialVersionUID = 1L;

	public IpAndPortDTO() {
	}

	public IpAndPortDTO(String ip, int port) {
		super(ip, port);
	}
}
