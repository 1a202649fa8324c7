/*
 * Request bean filled through setters from the JSON keys "ciSysId", "metricTypeId", "resourceId"
 * and "ruleId". isValid reports whether the required ids are present.
 */
package com.draritra.sa.metric.common.model.read;

import com.glide.util.StringUtil;

import org.codehaus.jackson.annotate.JsonProperty;

public class PreviewBoundSettingRequest {

    private String fCiSysId;

    private String fmetricTypeId;
    /**
     * isValid does not check this field, so it is optional for validity.
     */
    private String fResourceId;
    private String fRuleId;

    @JsonProperty("ciSysId")
    public String getCiSysId() {
        return fCiSysId;
    }

    @JsonProperty("ciSysId")
    public void setCiSysId(String ciSysId) {
        this.fCiSysId = ciSysId;
    }

    @JsonProperty("metricTypeId")
    public String getMetricTypeId() {
        return fmetricTypeId;
    }

    @JsonProperty("metricTypeId")
    public void setMetricTypeId(String metricTypeId) {
        this.fmetricTypeId = metricTypeId;
    }

    @JsonProperty("resourceId")
    public String getResourceId() {
        return fResourceId;
    }

    @JsonProperty("resourceId")
    public void setResourceId(String resourceId) {
        this.fResourceId = resourceId;
    }

    @JsonProperty("ruleId")
    public String getRuleId() {
        return fRuleId;
    }

    @JsonProperty("ruleId")
    public void setRuleId(String ruleId) {
        this.fRuleId = ruleId;
    }

    /**
     * Requires each of the ci, metric type and rule ids to pass StringUtil.notNil. The resource id
     * is not checked, so a request without one still counts as valid.
     */
    public boolean isValid() {
        return StringUtil.notNil(this.fCiSysId) && StringUtil.notNil(this.fmetricTypeId) && StringUtil.notNil(this.fRuleId);
    }
}
