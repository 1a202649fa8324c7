/*
 * Reverts a user switch by calling unchangeUser on the context's command manager and returning
 * that status unchanged, after logging a debug message.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.log.DiscoLog;

public class UnchangeUserClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	private static DiscoLog fLogger = DiscoLog.getLogger(UnchangeUserClosure.class);

	public UnchangeUserClosure() {
		super("UNCHANGE_USER");
	
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		fLogger.debugex("Unchanging user");
		return ctx.getCommandManager().unchangeUser(ctx);
	}

}
