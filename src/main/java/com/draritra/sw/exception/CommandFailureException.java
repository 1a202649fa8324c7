/*
 * Marks failed command runs under COMMAND_FAILURE and can carry a status code from the command
 * alongside the formatted message. PermissionsException builds on it and keeps the status code but
 * reports its own category.
 */
package com.draritra.sw.exception;

public class CommandFailureException extends CategorizedException {

    private static final long serialVersionUID = 7190200216294086882L;
    /**
     * Empty unless set by the status-code constructor or by the setter; the other constructors
     * leave it empty.
     */
    private String statusCode = "";

    public CommandFailureException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    /**
     * The first string is stored as the status code and is not an argument to the message pattern.
     */
    public CommandFailureException(String statusCode, ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
        this.statusCode = statusCode;
    }

    public CommandFailureException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.COMMAND_FAILURE;
    }

    public CommandFailureException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public CommandFailureException(String msg) {
        super(msg);
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
