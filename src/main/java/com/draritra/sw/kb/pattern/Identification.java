/*
 * One identification section of a pattern: the entry point types it applies to, how the process is
 * found, an optional name and its ordered steps. match decides whether an entry point type selects
 * this section, and toNdl renders the section as a tree of NDL blocks.
 */
package com.draritra.sw.kb.pattern;

import com.glide.util.CsvUtil;
import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;
import com.draritra.sw.ndl.UnQuotedValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class Identification implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> entryPointTypes;
    private FindProcessStrategy findProcessStrategy = FindProcessStrategy.LISTENING_PORT;
    private String name;
    private List<Step> steps;

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(final List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so adding to getSteps afterwards
     * throws UnsupportedOperationException.
     */
    @JsonIgnore
    public void setSteps(final Step... steps) {
        setSteps(Arrays.asList(steps));
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public FindProcessStrategy getFindProcessStrategy() {
        return findProcessStrategy;
    }

    public void setFindProcessStrategy(FindProcessStrategy findProcessStrategy) {
        this.findProcessStrategy = findProcessStrategy;
    }

    @Override
    public String toString() {
        return "entryPointType=" + CsvUtil.toCsv(entryPointTypes) + ", steps=" + steps;
    }

    public String getEntryPointTypesAsString() {
        return CsvUtil.toCsv(entryPointTypes);
    }

    /**
     * Returns false when no types are set; otherwise a wildcard or an exact, case-sensitive equals
     * match. Example: [HTTP, TCP] matches "HTTP" but not "http".
     */
    public boolean match(String entryPointType) {
        if (entryPointTypes == null || entryPointTypes.isEmpty())
            return false;
        // "*" matches every entry point type
        if (entryPointTypes.contains("*"))
            return true;
        return entryPointTypes.contains(entryPointType);
    }

    public List<String> getEntryPointTypes() {
        return entryPointTypes;
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach this object;
     * getEntryPointTypes returns that copy itself.
     */
    public void setEntryPointTypes(List<String> entryPointTypes) {
        this.entryPointTypes = Lists.newArrayList(entryPointTypes);
    }

    /**
     * Child order is entry_point, find_process_strategy, then one block per step in list order;
     * the strategy is written as its unquoted enum name, and name is added only when non-nil.
     */
    public NdlBlock toNdl(NdlGrammarWrapper grammar) {
        NdlBlock ep = new NdlBlock("entry_point");
        ep.addAttr("type", CsvUtil.toCsv(entryPointTypes));
        NdlBlock fps = new NdlBlock("find_process_strategy").addAttr("strategy", new UnQuotedValue(findProcessStrategy.name()));
        NdlBlock identification = new NdlBlock("identification");
        if (StringUtil.notNil(name)) {
            identification.addAttr("name", name);
        }
        identification.addBlock(ep).addBlock(fps);
        for (Step step : steps) {
            identification.addBlock(step.toNdl(grammar));
        }
        return identification;
    }
}
