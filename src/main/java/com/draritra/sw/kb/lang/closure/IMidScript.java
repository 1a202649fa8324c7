/*
 * getScript takes a context, a script name and parameters and returns a script. evaluate yields an
 * Object, and error state is exposed through separate methods.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.util.Map;

public interface IMidScript {
    public IMidScript getScript(ExecutionContext ctx, String scriptName, Map<String, Object> scriptParams);

    public Object evaluate();

    public boolean isEvaluateError();

    public String getLogMessage();

    public Throwable getEvaluateException();
}
