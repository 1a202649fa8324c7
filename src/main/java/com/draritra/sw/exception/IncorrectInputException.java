/*
 * Reports VALIDATION failures, lowered to WARNING by each constructor that takes arguments; the
 * no-argument one keeps ERROR. Alongside the message it can carry a status code, a pattern id and
 * a CMDB rule id. The two ids are set only through setters, and IdentificationEngineException
 * builds on this class.
 */
package com.draritra.sw.exception;

public class IncorrectInputException extends CategorizedException {

    /**
     * Empty unless the status-code constructor or setter sets it.
     */
    private String statusCode = "";
    private String patternId;
    private String cmdbRuleId;

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public IncorrectInputException(String msg) {
        super(msg);
        setSeverity(ExceptionSeverity.WARNING);
    }

    public IncorrectInputException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
        setSeverity(ExceptionSeverity.WARNING);
    }

    /**
     * The first string is kept as the status code, not used as a message argument.
     */
    public IncorrectInputException(String statusCode, ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
        this.statusCode = statusCode;
        setSeverity(ExceptionSeverity.WARNING);
    }

    public IncorrectInputException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
        setSeverity(ExceptionSeverity.WARNING);
    }


    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.VALIDATION;
    }

    /**
     * Unlike every other constructor here, this one leaves severity at the base default of ERROR.
     */
    public IncorrectInputException() {
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getPatternId() {
        return patternId;
    }

    public void setPatternId(String patternId) {
        this.patternId = patternId;
    }

    public String getCmdbRuleId() {
        return cmdbRuleId;
    }

    public void setCmdbRuleId(String cmdbRuleId) {
        this.cmdbRuleId = cmdbRuleId;
    }
}
