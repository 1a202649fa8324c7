/*
 * Reports KNOWLEDGEBASE failures with no extra state; the serialVersionUID is declared explicitly.
 */
package com.draritra.sw.exception;

public class PatternLanguageException extends CategorizedException {

    private static final long serialVersionUID = 4541013467758543357L;

    public PatternLanguageException() {
    }

    public PatternLanguageException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public PatternLanguageException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public PatternLanguageException(String msg) {
        super(msg);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.KNOWLEDGEBASE;
    }
}
