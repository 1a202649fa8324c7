/*
 * Sends POST or GET requests through the context's command manager, passing the URL, method,
 * headers, body and citype; the GET variants pass a null body, and plain get passes null headers
 * too.
 */
package com.draritra.sw.util;

import com.draritra.sw.context.ExecutionContext;

public class HttpInvokerUtil {

    public static String post(ExecutionContext ctx, String urlStr, String content, String headers, String citype) {
        return ctx.getCommandManager().invokeHttp(ctx, urlStr, "POST", headers, content, citype);
    }

    public static String get(ExecutionContext ctx, String urlStr, String citype) {
        return ctx.getCommandManager().invokeHttp(ctx, urlStr, "GET", null, null, citype);
    }

    public static String getWithHeaders(ExecutionContext ctx, String urlStr, String headers, String citype) {
        return ctx.getCommandManager().invokeHttp(ctx, urlStr, "GET", headers, null, citype);
    }
}
