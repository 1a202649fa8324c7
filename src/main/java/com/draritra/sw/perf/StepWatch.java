package com.draritra.sw.perf;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Representation of a single step (can be a single action/entity or a whole flow)
 */
public class StepWatch {

    /**
     * fStart is 0 while the watch is not running; fTotalTime is in microseconds.
     */
    private int fCount;
    private long fStart;
    private long fTotalTime;

    public StepWatch() {
    }

    @JsonCreator
    public StepWatch(@JsonProperty("count")Integer count, @JsonProperty("start")Long start, @JsonProperty("total_time")long totalTime) {
        this.fCount = count;
        this.fStart = start;
        this.fTotalTime = totalTime;
    }

    @JsonProperty("count")
    public int getCount() {
        return fCount;
    }

    @JsonProperty("start")
    public long getStart(){
        return fStart;
    }

    @JsonProperty("total_time")
    public long getTotalTime(){
        return fTotalTime;
    }

    /**
     * Starts the step and sets fStart to the current time in nanoseconds, increasing fCount by 1.
     * If already started (fStart!=0), nothing is changed
     * @return the step object itself (after updating its status)
     */
    public StepWatch start(){
        // A second start while running changes neither the start time nor the count.
        if (fStart != 0){
            return this;
        }
        fStart = System.nanoTime();
        fCount++;
        return this;
    }

    /**
     * Stops the step and adds the time it took (in microseconds) to the total time
     * @return - the total time (in microseconds)
     */
    public long stop() {
        // Returns 0 here, not the total, when the watch was not running.
        if(fStart == 0){
            return 0;
        }
        // Example: 2,500,000 ns elapsed adds 2500 microseconds.
        fTotalTime += ((System.nanoTime()-fStart)/1000);
        fStart = 0;
        return fTotalTime;
    }

    /**
     * stops the current step and return the total time
     * @return - the total time the current step took so far (in microseconds)
     */
    @JsonIgnore
    public long getTime() {
        // Reading the time ends the current run period, and getTime never restarts it.
        this.stop();
        return getTotalTime();
    }

    /**
     * stops the current step and return the total time
     * @return - the total time the current step took so far (in milliseconds)
     */
    @JsonIgnore
    public long getTimeInMS() {
        // Integer division truncates: 1999 microseconds reads as 1 ms.
        return this.getTime()/1000;
    }

    public void accomulateTotalTime(long totalTime){
        this.fTotalTime += totalTime;
    }

    public void accomulateCount(int count){
        this.fCount += count;
    }

    @Override
    public String toString() {
        // Like getTimeInMS, printing stops a running watch.
        return "[" + getTimeInMS() + " ms]";
    }
}
