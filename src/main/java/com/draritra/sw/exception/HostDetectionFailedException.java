/*
 * Reports HOST_DETECTION failures; it holds no extra state and uses the base class defaults for
 * severity and code.
 */
package com.draritra.sw.exception;

public class HostDetectionFailedException extends CategorizedException {

    public HostDetectionFailedException() {
    }

    public HostDetectionFailedException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    public HostDetectionFailedException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public HostDetectionFailedException(String msg) {
        super(msg);
    }

    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.HOST_DETECTION;
    }
}
