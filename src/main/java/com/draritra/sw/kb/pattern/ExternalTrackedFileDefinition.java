/*
 * Tracked-file definition whose file lookup goes through the context's command manager and whose
 * CIs accumulate in the execution context. convertToCi turns one file path into a map with a name
 * entry, appends it to a list kept as a context attribute under the tracked-file CI type, then
 * returns that map. The remaining fields are plain bean properties.
 */
package com.draritra.sw.kb.pattern;

import com.glide.util.CollectionUtil;
import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.draritra.sw.context.ExecutionContext;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExternalTrackedFileDefinition extends TrackedFileDefinition {

    private String fSysId;
    private boolean fActive;
    private String fCiType;
    private String fPatternSysId;

    public ExternalTrackedFileDefinition() {

    }

    public boolean isActive() {
        return fActive;
    }

    public void setActive(boolean active) {
        fActive = active;
    }

    public String getCiType() {
        return fCiType;
    }

    public void setCiType(String ciType) {
        fCiType = ciType;
    }

    public String getPatternSysId() {
        return fPatternSysId;
    }

    public void setPatternSysId(String patternSysId) {
        fPatternSysId = patternSysId;
    }

    public String getSysId() {
        return fSysId;
    }

    public void setSysId(String sysId) {
        fSysId = sysId;
    }

    @Override
    public List<String> getFilesNamesByExpression(String expression, ExecutionContext ctx) {
        return ctx.getCommandManager().getFilesNamesByExpression(expression, ctx);
    }

    /**
     * Returns null, and records nothing in the context, when no tracked-file CI type is set.
     */
    @Override
    public Map<String, Serializable> convertToCi(String filePath, ExecutionContext ctx) {
        String trackedFileCiType = getTrackedFileCiType();
        if (StringUtil.nil(trackedFileCiType)) {
            return null;
        }
        Map<String, Serializable> trackedFileCi = Maps.newHashMap();
        trackedFileCi.put("name", filePath);
        addTrackedFileCi(trackedFileCiType, trackedFileCi, ctx);
        return trackedFileCi;
    }

    /**
     * A missing or empty list, or one holding only a single empty map, is replaced by a fresh list
     * containing just this CI and stored back under the CI type; otherwise the CI is appended in
     * place, so the stored list must be mutable. Example: attribute [{}] becomes
     * [{name=/etc/hosts}].
     */
    private void addTrackedFileCi(String trackedFileCiType, Map<String, Serializable> trackedFileCi, ExecutionContext ctx) {
        @SuppressWarnings("unchecked")
        List<Map<String, Serializable>> trackedFileCis = (List<Map<String, Serializable>>) ctx.getAttribute(trackedFileCiType);
        if (CollectionUtil.isEmpty(trackedFileCis) || (trackedFileCis.size() == 1 && CollectionUtil.isEmpty(trackedFileCis.get(0)))) {
            trackedFileCis = Lists.newArrayList();
            trackedFileCis.add(trackedFileCi);
            ctx.getAttributes().put(trackedFileCiType, (Serializable) trackedFileCis);
        } else {
            trackedFileCis.add(trackedFileCi);
        }
    }
}
