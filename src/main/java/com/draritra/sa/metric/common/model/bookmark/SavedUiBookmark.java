/*
 * Holds a bookmark as saved from the UI, where charts and lists refer to items by plain strings
 * rather than the nested objects used by MetricBookmark. All state is set through setters after
 * the no-argument constructor.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

public class SavedUiBookmark {

    private TimeRange fRange;
    /**
     * Both lists start empty, so a saved bookmark without lists or charts still returns a list,
     * unless a setter is passed null.
     */
    private List<SavedUiList> fLists = Lists.newArrayList();
    private List<SavedUiChart> fCharts = Lists.newArrayList();
    private String fRuleId;
    private String fTitle;

    @JsonProperty("range")
    public TimeRange getRange() {
        return fRange;
    }
    @JsonProperty("range")
    public void setRange(TimeRange range) {
        this.fRange = range;
    }
    @JsonProperty("lists")
    public List<SavedUiList> getLists() {
        return fLists;
    }
    @JsonProperty("lists")
    public void setLists(List<SavedUiList> lists) {
        this.fLists = lists;
    }
    @JsonProperty("charts")
    public List<SavedUiChart> getCharts() {
        return fCharts;
    }
    @JsonProperty("charts")
    public void setCharts(List<SavedUiChart> charts) {
        this.fCharts = charts;
    }

    @JsonProperty("ruleId")
    public String getRuleId() {
        return fRuleId;
    }
    @JsonProperty("ruleId")
    public void setRuleId(String rule) {
        this.fRuleId = rule;
    }
    /**
     * Has no JsonProperty annotation, so the title key comes from Jackson's default getter and
     * setter naming.
     */
    public String getTitle() {
        return fTitle;
    }
    public void setTitle(String title) {
        this.fTitle = title;
    }
}
