/*
 * Carries an optional status code and reports the UNKNOWN category rather than a specific one. Its
 * severity stays at the base default of ERROR.
 */
package com.draritra.sw.exception;

public class InvalidStatusException extends CategorizedException {

    private static final long serialVersionUID = 7190200216294086382L;
    
    /**
     * Empty unless set by the status-code constructor or the setter.
     */
    private String statusCode = "";

    public InvalidStatusException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public InvalidStatusException(String statusCode, ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
        this.statusCode = statusCode;
    }

    public InvalidStatusException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.UNKNOWN;
    }

    public InvalidStatusException() {
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
