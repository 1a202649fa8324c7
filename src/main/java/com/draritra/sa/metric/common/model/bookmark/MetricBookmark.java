/*
 * Holds a whole metric bookmark: a time range, a list of untyped list entries, the charts, and an
 * optional title and rule id. Jackson creates it from range, lists and charts through the creator,
 * while title and ruleId arrive as separate properties through their setters. The key order is
 * range, lists, charts. Code that builds one by hand can start from the no-argument constructor
 * and append entries with addList, which skips null.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonPropertyOrder({ "range", "lists", "charts" })
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class MetricBookmark {

    private TimeRange fRange;
    // Typed as Object so any kind of list entry can be held; starts empty so addList works on a
    // fresh bookmark.
    private List<Object> fLists = new ArrayList<>();
    private List<Chart> fCharts = new ArrayList<>();
    private String fTitle;
    private String fRuleId;

    // If the JSON omits lists or charts, null is passed and replaces the empty list, after which
    // addList throws a NullPointerException.
    @JsonCreator
    public MetricBookmark(@JsonProperty("range") TimeRange range, @JsonProperty("lists") List<Object> lists,
            @JsonProperty("charts") List<Chart> charts) {
        this.fRange = range;
        this.fLists = lists;
        this.fCharts = charts;
    }

    public MetricBookmark() {
    }

    @JsonProperty("ruleId")
    public String getRuleId() {
        return fRuleId;
    }

    @JsonProperty("ruleId")
    public void setRuleId(String rule) {
        this.fRuleId = rule;
    }

    @JsonProperty("title")
    public String getTitle() {
        return fTitle;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.fTitle = title;
    }

    @JsonProperty("range")
    public TimeRange getRange() {
        return fRange;
    }

    @JsonProperty("range")
    public void setRange(TimeRange range) {
        this.fRange = range;
    }

    // Carries no JsonProperty annotation, unlike the other setters; the list given here is the one
    // later addList calls write into.
    public void setLists(List<Object> myList) {
        this.fLists = myList;
    }

    // Null elements are dropped; others are appended, so calls with an object and then null leave
    // one new entry.
    public void addList(Object element) {
        if (element != null) {
            this.fLists.add(element);
        }
    }
    @JsonProperty("lists")
    public List<Object> getLists() {
        return fLists;
    }

    @JsonProperty("charts")
    public List<Chart> getCharts() {
        return fCharts;
    }

    @JsonProperty("charts")
    public void setCharts(List<Chart> charts) {
        this.fCharts = charts;
    }
}
