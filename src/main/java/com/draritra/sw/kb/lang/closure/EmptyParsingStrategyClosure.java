/*
 * A pass-through parsing strategy: function returns the context attribute named by
 * getVarNameToWorkOn unchanged, without splitting or filtering.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class EmptyParsingStrategyClosure  extends MatchUsingStrategyClosure<Object>{
    private static final long serialVersionUID = 1L;

    public EmptyParsingStrategyClosure(){
        super("EMPTY_STRATEGY");
    }

    @Override
    public Object function(ExecutionContext ctx) {
        return ctx.getAttribute(getVarNameToWorkOn());
    }

}
