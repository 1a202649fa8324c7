/*
 * Sets up file parsing with an XmlWildCardParsingStrategy, the given field definitions and root
 * path; the no-argument constructor passes null for both.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.kb.lang.parsing.XmlWildCardParsingStrategy;

public class XmlFileParsingStrategyClosure extends FileParsingStrategyClosure {

	private static final long serialVersionUID = 1L;

	public XmlFileParsingStrategyClosure(String rootPath, FileParsingFieldsClosure fields) {
		super(new XmlWildCardParsingStrategy(), fields, rootPath);
	}
	
	public XmlFileParsingStrategyClosure() {
		this(null, null);
	}
}
