/*
 * Holds one saved UI chart: the chosen metrics, each as ci and metric strings, plus series and
 * settings strings. Jackson builds it through the no-argument constructor and the annotated
 * setters, and each list starts empty, so an absent key leaves an empty list rather than null
 * because its setter is never called.
 */
package com.draritra.sa.metric.common.model.bookmark;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

public class SavedUiChart {

    private List<SavedUiMetric> fMetrics = Lists.newArrayList();
    private List<String> fSeries = Lists.newArrayList();
    private List<String> fSettings = Lists.newArrayList();

    @JsonProperty("metrics")
    public List<SavedUiMetric> getMetrics() {
        return fMetrics;
    }
    @JsonProperty("metrics")
    public void setMetrics(List<SavedUiMetric> metrics) {
        this.fMetrics = metrics;
    }
    @JsonProperty("series")
    public List<String> getSeries() {
        return fSeries;
    }
    @JsonProperty("series")
    public void setSeries(List<String> series) {
        this.fSeries = series;
    }
    @JsonProperty("settings")
    public List<String> getSettings() {
        return fSettings;
    }
    @JsonProperty("settings")
    public void setSettings(List<String> settings) {
        this.fSettings = settings;
    }
}
