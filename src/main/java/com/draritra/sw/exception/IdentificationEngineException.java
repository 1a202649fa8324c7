/*
 * A VALIDATION-category failure at WARNING severity, inherited from IncorrectInputException, that
 * can also carry a log context id. That id is set only through the setter, and the status-code
 * constructor passes its status straight up to the parent.
 */
package com.draritra.sw.exception;

public class IdentificationEngineException extends IncorrectInputException {
    /**
     * Null until setLogContextId is called.
     */
    private String fLogContextId;

    public String getLogContextId() {
        return fLogContextId;
    }

    public void setLogContextId(String logContextId) {
        this.fLogContextId = logContextId;
    }

    public IdentificationEngineException() {
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public IdentificationEngineException(String msg) {
        super(msg);
    }

    public IdentificationEngineException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public IdentificationEngineException(String statusCode, ExceptionCode errorCode, Object... arguments) {
        super(statusCode, errorCode, arguments);
    }

    public IdentificationEngineException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }
}
