/*
 * Abstract base for closures returning an OperationStatus, giving fixed context attribute names
 * for the original status and the not-found reason.
 */
package com.draritra.sw.kb.lang.closure;

public abstract class NotFoundClosure extends Closure<OperationStatus> {

    private static final long serialVersionUID = 1L;

    protected NotFoundClosure(String name) {
        super(name);
    }

    public String getOriginalStatusVarName() {
        return "status_var_name_123_123";
    }

    public String notFoundReasonVarName() {
        return "not_found_reason";
    }


}
