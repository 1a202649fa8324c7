/*
 * Holds a start and an end time as primitive longs under the JSON keys start and end. Jackson
 * builds it through the creator; because the fields are primitive, neither can be null, and
 * nothing here checks that start comes before end.
 */
package com.draritra.sa.metric.common.model.bookmark;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class TimeRange {

    private long fStartTime;
    private long fEndTime;

    @JsonCreator
    public TimeRange(@JsonProperty("start") long startTime, @JsonProperty("end") long endTime) {
        this.fStartTime = startTime;
        this.fEndTime = endTime;
    }

    @JsonProperty("end")
    public void setEndTime(long endTime) {
        this.fEndTime = endTime;
    }

    @JsonProperty("start")
    public void setStartTime(long startTime) {
        this.fStartTime = startTime;
    }

    @JsonProperty("end")
    public long getEndTime() {
        return fEndTime;
    }

    @JsonProperty("start")
    public long getStartTime() {
        return fStartTime;
    }
}
