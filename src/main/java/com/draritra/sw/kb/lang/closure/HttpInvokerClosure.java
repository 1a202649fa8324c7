/*
 * Sends an HTTP request built from its closures and passes the response text to the inherited
 * content parsing, returning that parse's status.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.util.HttpInvokerUtil;

public class HttpInvokerClosure extends ParseContentToVariableClosure {

    private static final long serialVersionUID = 1L;

    private CredentialsClosure credentialsClosure;
    private String httpMethod;
    private Closure<String> url;
    /**
     * Request body closure, used only for non-GET requests.
     */
    private Closure<String> content;

    public HttpInvokerClosure() {
        super("HttpInvokerClosure");
    }


    @Override
    public OperationStatus function(ExecutionContext ctx) {
        String valueToParse = invoke(ctx);
        return handleSingle(ctx, valueToParse);
    }

    /**
     * Hands the response straight to parseContent.
     */
    private OperationStatus handleSingle(ExecutionContext ctx, String valueToParse) {
        return parseContent(ctx, valueToParse);
    }

    private String invoke(ExecutionContext ctx) {
        // Only a method equal to "get", ignoring case, sends a GET; every other value sends a
        // POST.
        if (httpMethod.equalsIgnoreCase("get"))
            return HttpInvokerUtil.get(ctx, url.function(ctx), (credentialsClosure == null) ? null : credentialsClosure.function(ctx));
        else {
            // The POST body is null without a content closure, the fourth argument is always an
            // empty string, and credentials are null without a credentials closure.
            return HttpInvokerUtil.post(ctx,url.function(ctx), (content==null)? null:content.function(ctx), "", (credentialsClosure ==null) ? null :credentialsClosure.function(ctx));
        }
    }
    
    public CredentialsClosure getCredentialsClosure() {
        return credentialsClosure;
    }

    public void setCredentialsClosure(CredentialsClosure credentialsClosure) {
        this.credentialsClosure = credentialsClosure;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

	public Closure<String> getUrl() {
		return url;
	}

	public void setUrl(Closure<String> url) {
		this.url = url;
	}

	public Closure<String> getContent() {
		return content;
	}

	public void setContent(Closure<String> content) {
		this.content = content;
	}

}
