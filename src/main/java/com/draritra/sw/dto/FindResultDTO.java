package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * One hit of DiscoveryCommandDomainManager.find, as the host hands it back; the engine reads none of
 * its members.
 */
public class FindResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
