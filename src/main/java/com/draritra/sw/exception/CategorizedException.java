/*
 * Base for the categorized exceptions: each subclass names an ExceptionCategory, and this class
 * keeps an ExceptionCode, a message built from that code's MessageFormat pattern, a severity and
 * an optional stored stack trace. It uses Externalizable so that only the stack trace text, the
 * code and the message cross the wire. Once read back, the stored trace replaces the one computed
 * from the live exception, and getRootException walks to the deepest cause for callers.
 */
package com.draritra.sw.exception;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.UTFDataFormatException;
import java.text.MessageFormat;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Keeps the cause chain out of JSON output.
 */
@JsonIgnoreProperties({"cause"})
public abstract class CategorizedException extends SystemException implements Externalizable {


    private String fullStackTrace;
    // Stays INTERNAL_ERROR for the no-argument and message-only constructors, which never set a
    // code.
    private ExceptionCode code = ExceptionCode.INTERNAL_ERROR;

    private String message;
    private ExceptionSeverity severity;


    @SuppressWarnings("unused")
    protected CategorizedException() {
        // The cast picks the Throwable overload of the parent constructor and passes no cause.
        super((Throwable) null);
        severity = ExceptionSeverity.ERROR;
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    protected CategorizedException(String msg) {
        super((Throwable) null);
        severity = ExceptionSeverity.ERROR;
        this.message = msg;
    }

    public CategorizedException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause);
        this.code = errorCode;
        // The code's message is a MessageFormat pattern, so a pattern "Host {0} failed" with
        // argument "h1" becomes "Host h1 failed"; errorCode must not be null here.
        MessageFormat format = new MessageFormat(errorCode.getMessage());
        message = format.format(arguments);
        severity = ExceptionSeverity.ERROR;
    }

    public CategorizedException(ExceptionCode code, Object... arguments) {
        this(null, code, arguments);
    }

    public CategorizedException(ExceptionCode code, ExceptionSeverity severity, Object... arguments) {
        this(null, code, arguments);
        // Runs after the delegated constructor, so it overrides the ERROR severity that
        // constructor set.
        this.severity = severity;
    }


    @SuppressWarnings("WeakerAccess")
    public String getFullStackTrace() {
        // Falls back to computing the trace from this exception when none was stored, as in an
        // instance that was never read back through readExternal.
        return fullStackTrace == null ? ExceptionUtils.getFullStackTrace(this) : fullStackTrace;
    }


    public void writeExternal(ObjectOutput out) throws IOException {
        // The write order here (trace, code, message) must match the read order in readExternal.
        String stackTrace = fullStackTrace == null ? ExceptionUtils.getFullStackTrace(this) : fullStackTrace;
        try {
            // The cut to 32768 chars keeps most traces under writeUTF's 65535-byte limit, but
            // chars outside ASCII take two or three bytes each, so a long non-ASCII trace can
            // still overflow and fall into the catch.
            out.writeUTF(stackTrace.substring(0, Math.min(32 * 1024, stackTrace.length())));
        }
        catch (UTFDataFormatException e) {
            out.writeUTF("stack trace is too long");
        }
        out.writeObject(code);
        out.writeObject(getMessage());
    }


    // Severity is not part of the stream, so after reading it keeps whatever the no-argument
    // constructor set.
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        fullStackTrace = in.readUTF();
        code = (ExceptionCode) in.readObject();
        message = (String) in.readObject();

    }


    public String getMessage() {
        return message;
    }


    public String getLocalizedMessage() {
        return getMessage();
    }


    public String[] getCodes() {
        // With a code the result is two entries, the code's name then the inherited default code,
        // e.g. {"INTERNAL_ERROR", DEFAULT_EXCEPTION_CODE}; with a null code only the default is
        // returned.
        return (code == null ? new String[]{DEFAULT_EXCEPTION_CODE} : new String[]{code.toString(), DEFAULT_EXCEPTION_CODE});
    }

    public ExceptionCode getCode() {
        return code;
    }

    public ExceptionSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(ExceptionSeverity severity) {
        this.severity = severity;
    }

    public void setFullStackTrace(String fullStackTrace) {
        this.fullStackTrace = fullStackTrace;
    }

    public void setCode(ExceptionCode code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    // Each subclass returns a fixed category, which is what separates one subclass from another.
    public abstract ExceptionCategory getCategory();

    @Override
    @JsonIgnore
    public Throwable getRootException() {
        // Returns this exception itself when there is no cause chain.
        Throwable rootCause = ExceptionUtils.getRootCause(this);
        return rootCause != null ? rootCause : this;
    }


    public Throwable getCause(Throwable t) {
        return null;
    }


}
