/*
 * File-parsing closure fixed to the Oracle table parsing strategy and a constant root element
 * prefix; the no-argument form passes null parsing fields.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.kb.lang.parsing.OracleFileToTableParsingStrategy;

public class OracleFileParsingStrategyClosure extends FileParsingStrategyClosure {

    private static final long serialVersionUID = 1L;

    public OracleFileParsingStrategyClosure(FileParsingFieldsClosure fields) {
        super(new OracleFileToTableParsingStrategy(), fields, "ELEMENT_PREFIX_0_root");
    }

    public OracleFileParsingStrategyClosure() {
        this(null);
    }



}
