/*
 * Reports INFRAPATH_CALC failures; it adds no fields and uses the base class defaults for severity
 * and code.
 */
package com.draritra.sw.exception;

public class InfraPathCalculationException extends CategorizedException {
    @Override
    public ExceptionCategory getCategory() {
        return ExceptionCategory.INFRAPATH_CALC;
    }


    public InfraPathCalculationException(Throwable cause, ExceptionCode errorCode, Object... arguments) {
        super(cause, errorCode, arguments);
    }

    public InfraPathCalculationException(ExceptionCode errorCode, Object... arguments) {
        super(errorCode, arguments);
    }

    /**
     * Do not use this constructor. For backward compatibilitly
     *
     * @param msg
     */
    @Deprecated
    public InfraPathCalculationException(String msg) {
        super(msg);
    }

    public InfraPathCalculationException() {
    }

}
