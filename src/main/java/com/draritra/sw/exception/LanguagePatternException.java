/*
 * Reports its failures under the CONFIGURATION category, unlike PatternLanguageException, which
 * uses KNOWLEDGEBASE; it has no extra state.
 */
package com.draritra.sw.exception;

public class LanguagePatternException extends CategorizedException {

    public LanguagePatternException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public LanguagePatternException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.CONFIGURATION;
    }

    public LanguagePatternException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public LanguagePatternException(String msg) {
        super(msg);
    }
}
