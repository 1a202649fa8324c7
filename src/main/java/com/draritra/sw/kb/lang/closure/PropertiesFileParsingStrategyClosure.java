/*
 * Binds the file parsing strategy closure to a properties-file-to-table parser, an optional field
 * list and a fixed root element name.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.kb.lang.parsing.PropertiesFileToTableParsingStrategy;

public class PropertiesFileParsingStrategyClosure extends FileParsingStrategyClosure {
	private static final long serialVersionUID = 1L;

	public PropertiesFileParsingStrategyClosure(FileParsingFieldsClosure fields) {
		super(new PropertiesFileToTableParsingStrategy(), fields, "ELEMENT_PREFIX_0_root");
	}
	
	public PropertiesFileParsingStrategyClosure() {
		this(null);
	}

}
