package com.draritra.sw.perf;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * PerformanceUtil is a helper class to measure performance of a flow or a steps within it.
 */
public class PerformanceUtil {

    /**
     * LinkedHashMap keeps steps in the order they were first started, so toString and toTable list
     * them in that order.
     */
    private Map<String,StepWatch> fSteps = new LinkedHashMap<String, StepWatch>();
    private String fTopic;
    private StepWatch fCurrentStep;
    private StepWatch fTotal;

    public PerformanceUtil() {
    }

    @JsonCreator
    public PerformanceUtil(@JsonProperty("topic")String topic, @JsonProperty("steps")Map<String,StepWatch> steps, @JsonProperty("total_step")StepWatch totalStep) {
        this.fTopic = topic;
        this.fTotal = totalStep;
        // fCurrentStep stays null here, so format returns "" for an instance built this way until
        // startStep is called.
        this.fSteps = steps;
    }

    public PerformanceUtil(String topic) {
        this.fTopic = topic;
    }

    @JsonProperty("topic")
    public String getTopic() {
        return fTopic;
    }

    public void setTopic(String topic) {
        this.fTopic = topic;
    }

    @JsonIgnore
    public long getTotal() {
        // No step has been started yet.
        if (fTotal == null) {
            return 0;
        }
        // This reads through getTimeInMS, which also stops the total watch; startStep never
        // restarts it once it exists.
        return fTotal.getTimeInMS();
    }

    @JsonProperty("total_step")
    public StepWatch getTotalStep(){
        return fTotal;
    }

    /**
     * stops the total stop watch and finishes the flow
     */
    public void finishFlow() {
        if (this.fTotal != null) {
            this.fTotal.stop();
        }
    }

    /**
     * start stop watch of a new step, or of an existence step
     * @param name - the name of the step
     */
    public void startStep(String name) {
        // Only one step runs at a time: starting any step, including the same one again, first
        // stops the running step.
        finishStep();
        StepWatch stepDuration = fSteps.get(name);
        // A repeated name reuses its watch, so time adds up and the count grows by one per start.
        if (stepDuration == null) {
            stepDuration = new StepWatch();
            fSteps.put(name, stepDuration);
        }
        stepDuration.start();
        fCurrentStep = stepDuration;
        // The total watch is started only by the first startStep of this instance.
        if (fTotal == null) {
            fTotal = new StepWatch().start();
        }
    }

    /**
     * stops the current stop watch
     */
    public void finishStep() {
        // fCurrentStep is never cleared; stopping an already stopped watch changes nothing.
        if (fCurrentStep != null) {
            fCurrentStep.stop();
        }
    }

    @Override
    public String toString() {
        return format(false);
    }

    /**
     * Prints a table format with each step in a different line
     * @return a string of the step's table
     */
    public String toTable(){
        return format(true);
    }

    private String format(boolean addNewLine){
        // Stops the running step so its elapsed time is included in the output.
        finishStep();
        if (fSteps.size() == 0 || fCurrentStep == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Example: "Total: 12 ms. parse: 5 ms. save: 7 ms. ", with "\n\t" before each step when
        // addNewLine is true.
        sb.append("Total: ").append(getTotal()).append(" ms. ");
        for (Map.Entry<String, StepWatch> entry : fSteps.entrySet()) {
            if (addNewLine){
                sb.append("\n\t");
            }
            sb.append(entry.getKey()).append(": ").append(entry.getValue().getTimeInMS()).append(" ms. ");
        }
        return sb.toString();
    }

    @JsonProperty("steps")
    public Map<String, StepWatch> getSteps() {
        // A read-only view, not a copy, so it shows later changes to this instance.
        return Collections.unmodifiableMap(fSteps);
    }

    /**
     * gives you the time of a given step
     * @param stepName - the step name you want to know time for
     * @return the time (in ms) it took in the give step
     */
    @JsonIgnore
    public long getStepTimeMs(String stepName){
        StepWatch step = fSteps.get(stepName);
        // An unknown step reports 0, the same as a step that took under 1 ms.
        if (step==null){
            return 0;
        }
        return step.getTimeInMS();
    }

    /**
     * summing the steps with the current run information
     * @param currentRun - the performanceUtil that you want the information to add from
     */
    public void accomulate(PerformanceUtil currentRun){
        for (Map.Entry<String, StepWatch> entry : currentRun.getSteps().entrySet()) {
            StepWatch step = this.fSteps.get(entry.getKey());
            if (step==null){
                // A new StepWatch of this instance's own is stored here, so the other run's
                // watch is not shared.
                step = new StepWatch();
                this.fSteps.put(entry.getKey(), step);
            }
            // Adds raw microsecond totals and counts; the running state of this step is left
            // as it is.
            step.accomulateTotalTime(entry.getValue().getTotalTime());
            step.accomulateCount(entry.getValue().getCount());
        }
        if (this.fTotal == null && currentRun.getTotalStep() != null){
            this.fTotal = new StepWatch();
        }
        // When this instance has a total, currentRun must have one too, or getTotalStep() returns
        // null here.
        if (this.fTotal != null){
            this.fTotal.accomulateTotalTime(currentRun.getTotalStep().getTotalTime());
            this.fTotal.accomulateCount(currentRun.getTotalStep().getCount());
        }
    }

}
