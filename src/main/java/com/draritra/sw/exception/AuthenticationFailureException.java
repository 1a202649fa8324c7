/*
 * Marks failures that belong to the AUTHENTICATION category; message building, severity and
 * serialization all come from CategorizedException.
 */
package com.draritra.sw.exception;

public class AuthenticationFailureException extends CategorizedException {


    public AuthenticationFailureException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public AuthenticationFailureException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    @Deprecated
    public AuthenticationFailureException(String msg) {
        super(msg);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.AUTHENTICATION;
    }

    public AuthenticationFailureException() {
    }
}
