/*
 * Reports KNOWLEDGEBASE failures; one constructor also accepts a severity, which replaces the
 * default ERROR after the message is built.
 */
package com.draritra.sw.exception;

public class GroovyPatternException extends CategorizedException {

    public GroovyPatternException() {

    }

    public GroovyPatternException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public GroovyPatternException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    /**
     * Severity is applied after the message is formatted from the code and arguments.
     */
    public GroovyPatternException(ExceptionCode errorCode, ExceptionSeverity severity, Object... arguments) {
        super(errorCode, severity, arguments);
    }


    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public GroovyPatternException(String msg) {
        super(msg);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.KNOWLEDGEBASE;
    }
}
