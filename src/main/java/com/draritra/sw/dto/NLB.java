package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * A network load balancing cluster found on the target host by
 * DiscoveryCommandDomainManager.findNLB, as the host hands it back; the engine reads none of its
 * members.
 */
public class NLB implements Serializable {

	private static final long serialVersionUID = 1L;
}
