/*
 * Stand-in for the host's IMidScript (the JavaScript runner the host program that loads the
 * engine hands in; no registry serves it): hands each script on to Rhino.
 */
package host;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.closure.IMidScript;

import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Wrapper;

public class RhinoScript implements IMidScript {

    private final String script;
    private final Map<String, Object> params;
    private Throwable error;

    public RhinoScript() {
        this(null, null);
    }

    private RhinoScript(String script, Map<String, Object> params) {
        this.script = script;
        this.params = params;
    }

    /**
     * The engine passes the script text as scriptName; the parameters become global variables.
     */
    @Override
    public IMidScript getScript(ExecutionContext ctx, String scriptName, Map<String, Object> scriptParams) {
        return new RhinoScript(scriptName, scriptParams);
    }

    /**
     * JavaScript values come back as Java ones: numbers and strings in their JavaScript text form,
     * wrapped Java objects unwrapped, undefined as Undefined. A script error gives null and is kept.
     */
    @Override
    public Object evaluate() {
        Context cx = Context.enter();
        try {
            Scriptable scope = cx.initStandardObjects();
            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    ScriptableObject.putProperty(scope, param.getKey(), Context.javaToJS(param.getValue(), scope));
                }
            }
            Object result = cx.evaluateString(scope, script, "script", 1, null);
            if (result instanceof Wrapper) {
                return ((Wrapper) result).unwrap();
            }
            if (result instanceof Number || result instanceof CharSequence) {
                return Context.toString(result);
            }
            return result;
        } catch (RhinoException e) {
            error = e;
            return null;
        } finally {
            Context.exit();
        }
    }

    @Override
    public boolean isEvaluateError() {
        return error != null;
    }

    @Override
    public String getLogMessage() {
        return error == null ? null : error.getMessage();
    }

    @Override
    public Throwable getEvaluateException() {
        return error;
    }
}
