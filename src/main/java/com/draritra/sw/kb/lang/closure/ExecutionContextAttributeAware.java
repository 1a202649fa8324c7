/*
 * Base for closures that read context attributes: it supplies fixed default attribute names for
 * the input value and for the table description.
 */
package com.draritra.sw.kb.lang.closure;

public abstract class ExecutionContextAttributeAware<T> extends Closure<T> {
    private static final long serialVersionUID = 1L;

    public String getVarNameToWorkOn() {
        return "another_variable_id_123_123";
    }

    public String getTableNameToWorkOn() {
        return "another_table_id_123_123";
    }

    protected ExecutionContextAttributeAware(String name) {
        super(name);
    }


}
