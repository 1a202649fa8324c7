/*
 * Gives access to one CI entry kept inside an ExecutionContext: the context attribute named by the
 * CI type holds a list of attribute maps, and the index picks one map. Reads return null and
 * writes do nothing when that list is absent or too short. After each change the list is written
 * back to the context, unless it is a FileDBPagedList.
 */
package com.draritra.sw.kb.pattern;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.context.FileDBPagedList;

import java.util.List;
import java.util.Map;

/**
 * Object representing ci context data.
 *
 */
public class ContextCi {
    private final String fCiType;
    private final Integer fCiIndex;
    private ExecutionContext fCtx;
    public ContextCi(String ciType, Integer ciIndex, ExecutionContext ctx) {
        this.fCiType = ciType;
        this.fCiIndex = ciIndex;
        this.fCtx = ctx;
    }
    /**
     * Guard example: with two maps stored, index 2 meets size <= index and gets null, while index
     * 1 gets the second map.
     */
    public Map<String, java.io.Serializable> getAttributes() {
        List<Map<String, java.io.Serializable>> cis = (List<Map<String, java.io.Serializable>>)this.fCtx.getAttribute(this.fCiType);
        if (cis == null || cis.size() <= this.fCiIndex.intValue()) {
            return null;
        }
        return cis.get(fCiIndex);
    }
    public java.io.Serializable getAttribute(String name) {
        Map<String, java.io.Serializable> ci = getAttributes();
        return (ci == null) ? null : ci.get(name);
    }
    /**
     * The map is changed in place before updateCi stores it back, so a missing list or an
     * out-of-range index drops the write silently.
     */
    public void setAttribute(String name, java.io.Serializable value) {
        List<Map<String, java.io.Serializable>> cis = (List<Map<String, java.io.Serializable>>)this.fCtx.getAttribute(this.fCiType);
        if (cis == null || cis.size() <= this.fCiIndex.intValue()) {
            return;
        }
        Map<String, java.io.Serializable> ci = cis.get(fCiIndex);
        ci.put(name, value);
        updateCi(cis, ci);
    }
    /**
     * Names not present in the map are ignored; with no arguments the list is still written back.
     */
    public void remove(String... attrsToRemove) {
        List<Map<String, java.io.Serializable>> cis = (List<Map<String, java.io.Serializable>>)this.fCtx.getAttribute(this.fCiType);
        if (cis == null || cis.size() <= this.fCiIndex.intValue()) {
            return;
        }
        Map<String, java.io.Serializable> ci = cis.get(fCiIndex);
        for (int i = 0; i < attrsToRemove.length; i++) {
            ci.remove(attrsToRemove[i]);  
        }
        updateCi(cis, ci);
    }
    private void updateCi(List<Map<String,java.io.Serializable>> cis, Map<String,java.io.Serializable> ci) {
        cis.set(fCiIndex, ci);
        if (!(cis instanceof FileDBPagedList)) {
            this.fCtx.setAttribute(this.fCiType, (java.io.Serializable)cis);  
        }
    }
    public String getCiType() {
        return this.fCiType;
    }
    public Integer getCiIndex() {
        return this.fCiIndex;
    }
    public String toString() {
        Map<String, java.io.Serializable> attributes = getAttributes();
        return (attributes == null) ? "[]" : attributes.toString();
    }
}
