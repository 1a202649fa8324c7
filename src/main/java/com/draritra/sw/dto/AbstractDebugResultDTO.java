package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * Base of the results a pattern debugger task sends back.
 */
public abstract class AbstractDebugResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
