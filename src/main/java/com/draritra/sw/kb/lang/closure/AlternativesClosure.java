package com.draritra.sw.kb.lang.closure;

import com.glide.util.Log;
import com.draritra.sw.context.ExecutionContext;

/**
 * Evaluates its closures in order and returns the first non-null, successful status.
 */
public class AlternativesClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	private Closure<OperationStatus> [] closures;
	
	public AlternativesClosure() {
		super("ALTERNATIVES");
	}
	
	public AlternativesClosure(Closure<OperationStatus> [] closures) {
		this();
		this.closures = closures;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		for(Closure<OperationStatus> c : closures) {
			try {
				OperationStatus result = c.function(ctx);
				if (result != null && result.isSuccessful()) {
					return result;
				}
			} catch(Throwable t) {
				// A throwing alternative is logged and skipped, so one failure never stops the
				// rest.
				Log.error("Closure " + c.getName() + " [" + c.getUuid() + "] returned error: " + t.getMessage());
			}
		}
		// Reached when the array is empty or every alternative failed, returned null or threw.
		return new OperationStatus(OperationStatusType.FAILURE);
	}

	public Closure<OperationStatus> [] getClosures() {
		return closures;
	}

	public void setClosures(Closure<OperationStatus>[] closures) {
		this.closures = closures;
	}

}
