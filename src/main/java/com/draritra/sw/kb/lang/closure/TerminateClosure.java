/*
 * Turns a not-found outcome into a TERMINATION status carrying the not-found reason read from the
 * context. When an original status is stored in the context, that object is changed and returned
 * instead of a new one.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class TerminateClosure extends NotFoundClosure {
	private static final long serialVersionUID = 1L;
	
	public TerminateClosure() {
		super("TERMINATE");
	}
	
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		OperationStatus originalStatus =  (OperationStatus) ctx.getAttribute(getOriginalStatusVarName());	
		String debugMsg = (String) ctx.getAttribute(notFoundReasonVarName());
		
		try {
			if (originalStatus == null) {
				OperationStatus status =  new OperationStatus(OperationStatusType.TERMINATION);
				status.setDebugMsg(debugMsg);
				return status; 
			} else {
				originalStatus.setType(OperationStatusType.TERMINATION);
				originalStatus.setDebugMsg(debugMsg);
				return originalStatus;
			}
		} finally {
			// The reason attribute is removed on every exit path, so a later not-found handling
			// does not pick up this reason.
			ctx.deleteAttribute(notFoundReasonVarName());
		}
	}
}
