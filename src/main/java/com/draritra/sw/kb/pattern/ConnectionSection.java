/*
 * Keeps a named list of steps and turns it into an NDL connection block: toNdl sets the name
 * attribute, then appends each step's own block in list order, passing the same grammar down.
 */
package com.draritra.sw.kb.pattern;

import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named list of steps that a pattern runs to find the connections of the CI it discovered.
 */
public class ConnectionSection implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Starts empty, so a fresh section writes a block with no steps; it must not be set to null,
     * since toNdl loops over it.
     */
    private List<Step> steps = new ArrayList<Step>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public NdlBlock toNdl(NdlGrammarWrapper grammar) {
        NdlBlock connection = new NdlBlock("connection");
        connection.addAttr("name", name);
        for (Step step : steps) {
            connection.addBlock(step.toNdl(grammar));
        }
        return connection;
    }

    @Override
    public String toString() {
        return "ConnectionSection{" + name + ", steps=" + steps + "}";
    }
}
