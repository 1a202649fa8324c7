/*
 * Stand-in for the host's GroovyProvider (the host program that loads the engine hands one in
 * through ExecutionContextWorkArea; no registry serves it): hands each script on to Groovy.
 */
package host;

import com.draritra.sw.context.GroovyProvider;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.util.Map;

public class GroovyScripts implements GroovyProvider {

    /**
     * Evaluates script with the variables bound by name; scriptName only names it in errors. A null
     * result gives "".
     */
    @Override
    public String run(Map<String, Object> variables, String scriptName, String script) {
        GroovyShell shell = new GroovyShell(getClass().getClassLoader(), new Binding(variables));
        Object result;
        try {
            result = shell.evaluate(script);
        } catch (RuntimeException e) {
            throw new IllegalStateException(scriptName + ": " + e.getMessage(), e);
        }
        return result == null ? "" : result.toString();
    }
}
