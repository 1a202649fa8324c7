/*
 * Describes one chart in a metric bookmark: the metrics drawn, plus series and settings kept as
 * plain strings. Jackson fills it through the annotated creator, and code can also start from the
 * no-argument constructor and use the setters.
 */
package com.draritra.sa.metric.common.model.bookmark;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class Chart {

    /**
     * All three fields start as empty lists for the no-argument path; the creator replaces them
     * with whatever it is passed, including null when a key is absent from the JSON.
     */
    private List<Metric> fMetrics = new ArrayList<>();
    private List<String> fSeries = new ArrayList<>();
    private List<String> fSettings = new ArrayList<>();

    @JsonCreator
    public Chart(@JsonProperty("metrics") List<Metric> metrics, @JsonProperty("series") List<String> series,
            @JsonProperty("settings") List<String> settings){
        this.fMetrics = metrics;
        this.fSeries = series;
        this.fSettings = settings;
    }


    public Chart() {
    }

    /**
     * Returns the field itself, so callers that add to this list change the chart's metrics.
     */
    @JsonProperty("metrics")
    public List<Metric> getMetrics() {
        return fMetrics;
    }
    @JsonProperty("metrics")
    public void setMetrics(List<Metric> metrics) {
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
