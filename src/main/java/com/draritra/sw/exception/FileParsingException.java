/*
 * Reports FILE_PARSE failures with an optional status code. Every constructor that takes arguments
 * lowers the severity to WARNING; the no-argument one keeps the base default of ERROR.
 */
package com.draritra.sw.exception;

public class FileParsingException extends CategorizedException {
    private static final long serialVersionUID = -6529121862481016055L;

    /**
     * Set only by the status-code constructor or the setter; empty otherwise.
     */
    private String statusCode = "";

    public FileParsingException() {
    }

    @Deprecated
    public FileParsingException(String msg) {
        super(msg);
        setSeverity(ExceptionSeverity.WARNING);
    }

    public FileParsingException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
        setSeverity(ExceptionSeverity.WARNING);
    }

    /**
     * The first string becomes the status code and is not passed to the message pattern.
     */
    public FileParsingException(String statusCode, ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
        this.statusCode = statusCode;
        setSeverity(ExceptionSeverity.WARNING);
    }

    public FileParsingException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
        setSeverity(ExceptionSeverity.WARNING);
    }


    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.FILE_PARSE;
    }
}
