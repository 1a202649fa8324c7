/*
 * Holds a CI type id and a host closure; evaluating it returns the host closure's value, or null
 * when no host closure is set.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class CredentialsClosure extends Closure<String> {

	private static final long serialVersionUID = 1L;
	/**
	 * Not read by function; it is exposed only through its getter and setter.
	 */
	private String ciTypeId;
	private Closure<String> host;
	
	public CredentialsClosure() {
		super("CREDENTIALS_CLOSURE");
	}


	public CredentialsClosure(String ciTypeId, Closure<String> host) {
		this();
		this.ciTypeId=ciTypeId;
		this.host = host;
	}
	
	
	@Override
	public String function(ExecutionContext ctx) {
		// A missing host is not an error here; callers get null and must handle it.
		if (host==null) {
			return null;
		}
		return host.function(ctx);
	}

	
	public String getCiTypeId() {
		return ciTypeId;
	}


	public void setCiTypeId(String ciTypeId) {
		this.ciTypeId = ciTypeId;
	}

	public Closure<String> getHost() {
		return host;
	}


	public void setHost(Closure<String> host) {
		this.host = host;
	}

}
