/*
 * Holds one discovery log message and its severity; both start null, and the setters store any
 * value, null included, without checks.
 */
package com.draritra.sw.dto;

import java.io.Serializable;

public class DiscoveryLogMessageDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String message;
	private DiscoveryLogSeverity severity;
	
	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setSeverity(DiscoveryLogSeverity severity) {
		this.severity = severity;
	}

	public DiscoveryLogSeverity getSeverity() {
		return severity;
	}
}
