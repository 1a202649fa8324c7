/*
 * Mutable holder describing one attribute of a grammar rule: the keyword written in the grammar,
 * the feature it is assigned to, and whether its value comes from an enum rule. NdlGrammarWrapper
 * fills it in, and grammarName stays null when no keyword pair precedes the assignment.
 */
package com.draritra.sw.ndl;

public class NdlGrammarAttribute {
    private String grammarName;
    private String javaName;

    private boolean _enum;

    public String getGrammarName() {
        return grammarName;
    }

    public void setGrammarName(String grammarName) {
        this.grammarName = grammarName;
    }

    public String getJavaName() {
        return javaName;
    }

    public void setJavaName(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return "NdlGrammarAttribute{" +
                       "grammarName='" + grammarName + '\'' +
                       ", javaName='" + javaName + '\'' +
                       '}';
    }

    public void setEnum() {
        _enum = true;
    }

    public boolean isEnum() {
        return _enum;
    }
}
