/*
 * Unchecked exception for this package; each of its four constructors passes message and cause
 * straight to RuntimeException.
 */
package com.draritra.sw.ndl;

public class NdlException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public NdlException() {
        super();
    }

    public NdlException(String message) {
        super(message);
    }

    public NdlException(String message, Throwable cause) {
        super(message, cause);
    }

    public NdlException(Throwable cause) {
        super(cause);
    }
}
