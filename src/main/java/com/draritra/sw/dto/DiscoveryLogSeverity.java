/*
 * Severity levels that addMessage attaches to each logged message.
 */
package com.draritra.sw.dto;

public enum DiscoveryLogSeverity {
	INFO,
	DEBUG,
	WARNING,
	TRACE,
	ERROR
}
