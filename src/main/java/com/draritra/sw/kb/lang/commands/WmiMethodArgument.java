package com.draritra.sw.kb.lang.commands;

import java.io.Serializable;

/**
 * A named input argument of a WMI method call (DiscoveryCommandDomainManager.invokeWmiMethod),
 * read by the host; the engine passes none.
 */
public class WmiMethodArgument implements Serializable {

	private static final long serialVersionUID = 1L;
}
