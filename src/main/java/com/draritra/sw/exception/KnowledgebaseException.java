/*
 * Reports KNOWLEDGEBASE failures; its severity constructor lets callers replace the default ERROR
 * after the message is built.
 */
package com.draritra.sw.exception;

public class KnowledgebaseException extends CategorizedException {


    public KnowledgebaseException() {
    }

    public KnowledgebaseException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public KnowledgebaseException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    public KnowledgebaseException(ExceptionCode errorCode, ExceptionSeverity severity, Object... arguments) {
        super(errorCode, severity, arguments);
    }


    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public KnowledgebaseException(String msg) {
        super(msg);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.KNOWLEDGEBASE;
    }
}
