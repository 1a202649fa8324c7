/*
 * Kinds of discovery log node; a node's type defaults to NONE.
 */
package com.draritra.sw.dto;

public enum DiscoveryLogNodeType {
	NONE,
	PATTERN_TYPE,
	IDENTIFICATION_SECTION_TYPE,
	CONNECTION_SECTION_TYPE,
	EXTENSION_SECTION_TYPE,
	STEP_TYPE
}
