/*
 * Registers the generic file-parsing closure under its own identifier, passing the file path,
 * not-found strategy, parsing strategy and target variable names straight to the parent.
 */
package com.draritra.sw.kb.lang.closure;

public class ParseXmlFileToVariableClosure extends ParseFileClosure {
	private static final long serialVersionUID = 1L;

	public ParseXmlFileToVariableClosure() {
		super("PARSE_XML_TO_VARIABLE");
	}

	public ParseXmlFileToVariableClosure(Closure<?> filePath, NotFoundClosure notFoundStrategy, MatchUsingStrategyClosure<?> parsingStrategy, Closure<?> variableNames) {
		super(filePath, notFoundStrategy, parsingStrategy, variableNames);
	}
       
	public ParseXmlFileToVariableClosure(Closure<?> filePath, NotFoundClosure notFoundStrategy, MatchUsingStrategyClosure<?> parsingStrategy, Closure<?> variableNames, int cacheFlag) {
		super(filePath, notFoundStrategy, parsingStrategy, variableNames);
		// cacheFlag belongs to the parent and is set only after the parent constructor has run.
		this.cacheFlag = cacheFlag;
    }
}
