/*
 * Closure that marks the operation as NOP, reusing the status stored in the context when one
 * exists.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class NopClosure extends NotFoundClosure {

    private static final long serialVersionUID = 1L;

    public NopClosure() {
        super("NOP");
    }

    @Override
    public OperationStatus function(ExecutionContext ctx) {
        // look for originalStatus.
        OperationStatus originalStatus = (OperationStatus) ctx.getAttribute(getOriginalStatusVarName());
        if (originalStatus == null) {
            // if none - create new with NOP status.
            return new OperationStatus(OperationStatusType.NOP);
        } else {
            // The stored object itself is changed, so every holder of it now sees NOP.
            originalStatus.setType(OperationStatusType.NOP);
            return originalStatus;
        }
    }



}
