/*
 * Exception carrying either a plain error message or an error index with message parameters. The
 * one-argument constructor sets only the message. The other two store their text as the index and
 * leave the message null, so getMessage and toString then return null.
 */
package com.draritra.sw.kb.lang.parsing.oracle;

/**
 * Misc exception.
 * 
 */
public class NLException extends Exception {
    private static final long serialVersionUID = 1L;

    private String error_index;
    private String error_msg;
    
    public Object[] msg_params;

    public NLException(String message) {
        super();

        this.error_msg = message;
    }

    public NLException(String message, Object params) {
        super();

        this.error_index = message;
        // A single parameter is wrapped in a one-element array.
        Object[] tmp = new Object[1];
        tmp[0] = params;
        this.msg_params = tmp;
    }

    public NLException(String message, Object[] params) {
        super();

        this.error_index = message;
        this.msg_params = params;
    }

    
    public String toString() {
        return this.getErrorMessage();
    }
    
    public String getErrorIndex() {
        return error_index;
    }

    public String getErrorMessage() {
        return error_msg;
    }
    
    public String getMessage() {
        return this.getErrorMessage();
    }
}
