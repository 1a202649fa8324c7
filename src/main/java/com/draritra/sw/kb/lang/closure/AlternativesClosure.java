/*
 * Runs a list of status-returning closures in order and returns the first successful status, so a
 * later alternative runs only when every earlier one failed. A thrown error is logged and counted
 * as a failed alternative, and the loop moves on to the next one.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.Log;
import com.draritra.sw.context.ExecutionContext;

import java.util.Arrays;

public class AlternativesClosure extends ListBasedClosure<OperationStatus, Closure<OperationStatus>> {

	private static final long serialVersionUID = 1L;
	
	public AlternativesClosure() {
		super("ALTERNATIVES");
	}
	
	public AlternativesClosure(Closure<OperationStatus> [] closures) {
		this();
		setClosures(Arrays.asList(closures));
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		for(Closure<OperationStatus> c : getClosures()) {
			try {
				OperationStatus result = c.function(ctx);
				if (result != null && result.isSuccessful()) {
					return result;
				}
			} catch(Throwable t) {
				// Catching Throwable, including Errors, means one broken alternative never stops
				// the chain; only the message is logged, not the stack trace.
				Log.error("Closure " + c.getName() + " [" + c.getUuid() + "] returned error: " + t.getMessage());
			}
		}
		// Reached when the list is empty or every alternative failed, returned null or threw.
		return new OperationStatus(OperationStatusType.FAILURE);
	}

}
