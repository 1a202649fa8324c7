/*
 * Closure for the null literal: it evaluates to Java null, prints as "null" and is written back to
 * NDL as the unquoted word NULL.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.ndl.NdlGrammarWrapper;
import com.draritra.sw.ndl.UnQuotedValue;

public class NullConstantClosure extends Closure<Object> {
    private static final long serialVersionUID = 1L;

    public NullConstantClosure() {
        super("NULL_CONSTANT");

    }

    @Override
    public Object function(ExecutionContext ctx) {
        return null;
    }

    @Override
    public String toString() {
        return "null";
    }

    @Override
    public Object toNdl(NdlGrammarWrapper grammar) {
        return new UnQuotedValue("NULL");
    }
}
