/*
 * Reports KNOWLEDGEBASE failures and offers a constructor that takes only a code.
 */
package com.draritra.sw.exception;

public class PatternDebuggerException extends CategorizedException {


    public PatternDebuggerException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public PatternDebuggerException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public PatternDebuggerException(String msg) {
        super(msg);
    }

    /**
     * Passes no arguments, so any {n} placeholders in the code's pattern stay in the message as
     * written.
     */
    public PatternDebuggerException(ExceptionCode code) {
        super(code);
    }

    public PatternDebuggerException(ExceptionCode code, Object... arguments) {
        super(code, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.KNOWLEDGEBASE;
    }
}
