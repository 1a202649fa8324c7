/*
 * Hands user switching to the context's command manager, passing the credentials closure
 * unevaluated together with the context, and returns the manager's status.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class ChangeUserClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	/**
	 * Passed through as is; it is null until the setter is called.
	 */
	private CredentialsClosure credentialsClosure;
	
	public ChangeUserClosure() {
		super("CHANGE_USER");
	}


	@Override
	public OperationStatus function(ExecutionContext ctx) {
		return ctx.getCommandManager().changeUser(credentialsClosure, ctx);
	}


	public CredentialsClosure getCredentialsClosure() {
		return credentialsClosure;
	}


	public void setCredentialsClosure(CredentialsClosure credentialsClosure) {
		this.credentialsClosure = credentialsClosure;
	}
}
