/*
 * Evaluates each AttributeDeclarationClosure in the list and collects its parameter name mapped to
 * the value's string form, with null values stored as "". The map is a HashMap, so when two
 * closures share a parameter name the later one in the list wins, and iteration order of the
 * result is not the declaration order.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventParamsClosure extends ListBasedClosure<Map<String, String>, AttributeDeclarationClosure> {
    private static final long serialVersionUID = 1L;

    public EventParamsClosure() {
        super("EVENT_PARAMETERS_CLOSURE");
    }
    protected EventParamsClosure(String name) {
        super(name);
    }

    /**
     * Names the closure "EventParamsClosure", while the no-argument constructor uses
     * "EVENT_PARAMETERS_CLOSURE".
     */
    public EventParamsClosure(List<AttributeDeclarationClosure> closures) {
        this("EventParamsClosure");
        setClosures(closures);
    }

    public EventParamsClosure(AttributeDeclarationClosure... closures) {
        this(Arrays.asList(closures));
    }

    @Override
    public Map<String, String> function(ExecutionContext ctx) {
        Map<String, String> attributeNameToValues = new HashMap<>();

        for (AttributeDeclarationClosure closure: super.getClosures()) {
            handleAttribute(ctx, closure, attributeNameToValues);
        }
        return attributeNameToValues;
    }

    private void handleAttribute(ExecutionContext ctx, AttributeDeclarationClosure closure, Map<String, String> attributeNameToValues) {
        String attributeName = closure.getParamName();
        Object attributeValue = closure.function(ctx);
        attributeNameToValues.put(attributeName, (attributeValue == null)? "": attributeValue.toString());

    }
}
