/*
 * Checks the argument order of the engine's calls into the host by replacing the
 * DiscoveryCommandDomainManager with a dynamic proxy that records every call. Each recorded call
 * is the method name followed by its arguments, with the context argument taken out, so the
 * expected lists show only the values the host would see. The Groovy test instead swaps in a
 * provider on the context's work object and records the script text it receives.
 */
package com.draritra.sw.kb.lang.closure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.kb.lang.commands.DiscoveryCommandDomainManager;
import com.draritra.sw.util.HttpInvokerUtil;

/**
 * The engine's calls into the host hand each argument in the place the host's interface declares it.
 */
class HostCallArgumentsTest {

    /**
     * Holds one entry per proxied call, in call order; the tests read entries by index.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    private final ExecutionContextImpl ctx = new ExecutionContextImpl();

    HostCallArgumentsTest() {
        ctx.setDiscoveryCommandDomainManager((DiscoveryCommandDomainManager) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { DiscoveryCommandDomainManager.class },
                (proxy, method, args) -> {
                    // remove(ctx) takes out the first argument equal to the context, so the
                    // expected lists leave it out; the proxy returns null for every method.
                    List<Object> call = new ArrayList<>(Arrays.asList(args));
                    call.add(0, method.getName());
                    call.remove(ctx);
                    calls.add(call);
                    return null;
                }));
    }

    @Test
    void groovyScriptIsRunUnderItsNameWithItsText() {
        List<String> run = new ArrayList<>();
        // The provider receives the variables, a script name and the script text; only the text is
        // recorded, and "2" is returned as the script's result.
        ctx.getWork().setGroovyProvider((variables, scriptName, script) -> {
            run.add(script);
            return "2";
        });
        assertEquals("2", EvalClosure.executeGroovyScript(ctx, "1 + 1"));
        assertEquals(Arrays.asList("1 + 1"), run);
    }

    @Test
    void wmiQueryGoesWithItsNamespace() {
        new RunWmiQueryToVariableClosure(new ConstantClosure<>("root\\cimv2"),
                new ConstantClosure<>("select * from Win32_Service"), new ConstantClosure<>("out"), new NopClosure())
                .function(ctx);
        // The query comes before the namespace in the host call.
        assertEquals(Arrays.asList("wmiQuery", "select * from Win32_Service", "root\\cimv2"), calls.get(0));
    }

    @Test
    void wmiMethodIsInvokedByNameInItsNamespace() {
        Map<String, Serializable> row = new HashMap<>();
        // The row's object reference names the object the method is invoked on.
        row.put(RunWmiQueryToVariableClosure.OBJECT_REFERENCE, "Win32_Service.Name='x'");
        ctx.setAttribute("services", new ArrayList<>(Arrays.asList(row)));
        new RunWmiMethodIntoVariableClosure(new ConstantClosure<>("services"), new ConstantClosure<>("out"),
                new ConstantClosure<>("GetOwner"), new ConstantClosure<>("owner"), new ConstantClosure<>("root\\cimv2"))
                .function(ctx);
        // The expected order is object reference, method name, namespace, then a null last
        // argument.
        assertEquals(Arrays.asList("invokeWmiMethod", "Win32_Service.Name='x'", "GetOwner", "root\\cimv2", null),
                calls.get(0));
    }

    @Test
    void httpBodyAndHeadersGoInTheirPlaces() {
        HttpInvokerUtil.post(ctx, "http://localhost/x", "{\"a\":1}", "Accept: */*", null);
        HttpInvokerUtil.getWithHeaders(ctx, "http://localhost/y", "Accept: */*", null);
        // For POST the call carries the URL, the method, the headers, then the body; a GET passes
        // null in the body place.
        assertEquals(Arrays.asList("invokeHttp", "http://localhost/x", "POST", "Accept: */*", "{\"a\":1}", null),
                calls.get(0));
        assertEquals(Arrays.asList("invokeHttp", "http://localhost/y", "GET", "Accept: */*", null, null), calls.get(1));
    }
}
