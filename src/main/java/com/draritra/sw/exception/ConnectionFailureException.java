/*
 * Marks CONNECTION failures; it adds no state of its own, so only the category sets it apart from
 * its sibling exceptions.
 */
package com.draritra.sw.exception;

public class ConnectionFailureException extends CategorizedException {

    private static final long serialVersionUID = 5550870238412748137L;

    public ConnectionFailureException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public ConnectionFailureException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.CONNECTION;
    }

    public ConnectionFailureException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public ConnectionFailureException(String msg) {
        super(msg);
    }
}
