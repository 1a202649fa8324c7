/*
 * Tests step timing: a recorder gathers the named steps of a run, PerformanceCollector returns
 * that run when it logs statistics, and PerformanceUtil runs add up and pass through JSON. Times
 * come from real busy-waiting, so the time assertions check only lower bounds.
 */
package com.draritra.sw.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.perf.PerformanceUtil;
import com.draritra.sw.perf.StepWatch;
import com.draritra.sw.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PerformanceCollectorTest {

    /**
     * Keeps the text of each report, so the test can inspect what the collector had the recorder
     * report.
     */
    static class Recorder extends AbstractStepRecorder {
        final List<String> reports = new ArrayList<>();

        @Override
        public String report() {
            reports.add(toString());
            return reports.get(reports.size() - 1);
        }
    }

    /**
     * Spins rather than sleeping, so the thread keeps running for at least the given time;
     * Thread.onSpinWait only hints to the processor.
     */
    private static void busy(long millis) {
        // Turns milliseconds into nanoseconds: 3 ms gives an end 3,000,000 ns after now.
        long end = System.nanoTime() + millis * 1_000_000;
        while (System.nanoTime() < end) {
            Thread.onSpinWait();
        }
    }

    @Test
    void recordsTwoStepsOfARun() {
        Recorder recorder = new Recorder();
        // Started before setTopic, this step is expected to be dropped; the key check below lists
        // only parse and save.
        recorder.startStep("ignored before a topic is set");
        recorder.setTopic("discovery");
        recorder.startStep("parse");
        busy(3);
        recorder.startStep("save");
        busy(2);
        // A second parse adds to the first: its count becomes 2 and its time at least 3 + 1 = 4
        // ms.
        recorder.startStep("parse");
        busy(1);

        PerformanceCollector collector = new PerformanceCollector("test", () -> recorder,
                DiscoLog.getLogger(PerformanceCollectorTest.class), 60, 60);
        PerformanceUtil run = collector.logStatistics();

        assertSame(recorder.getCurrentRun(), run);
        // Keys come back in the order the steps first started, parse before save.
        assertEquals(List.of("parse", "save"), new ArrayList<>(run.getSteps().keySet()));
        assertEquals(2, run.getSteps().get("parse").getCount());
        assertEquals(1, run.getSteps().get("save").getCount());
        assertTrue(run.getStepTimeMs("parse") >= 4, run.toString());
        assertTrue(run.getStepTimeMs("save") >= 2, run.toString());
        assertTrue(run.getTotal() >= 6, run.toString());
        // A step that never ran reads as 0 ms instead of failing.
        assertEquals(0, run.getStepTimeMs("unknown"));
        assertTrue(recorder.reports.get(0).startsWith("Total: "), recorder.reports.get(0));
        assertTrue(run.toTable().contains("\n\tsave: "), run.toTable());
    }

    @Test
    void accumulatesRunsAndReadsThemBackFromJson() {
        PerformanceUtil first = new PerformanceUtil("t");
        first.startStep("a");
        first.finishFlow();
        PerformanceUtil second = new PerformanceUtil("t");
        second.startStep("a");
        second.startStep("b");
        second.finishFlow();

        // Merges second into first by step name: a ran twice, b once, and the total step counts
        // both runs.
        first.accomulate(second);
        assertEquals(2, first.getSteps().get("a").getCount());
        assertEquals(1, first.getSteps().get("b").getCount());
        assertEquals(2, first.getTotalStep().getCount());

        PerformanceUtil back = JSONUtil.fromJSONPlain(JSONUtil.toJSONPlain(first), PerformanceUtil.class);
        assertEquals("t", back.getTopic());
        StepWatch a = back.getSteps().get("a");
        assertEquals(2, a.getCount());
        assertEquals(first.getSteps().get("a").getTotalTime(), a.getTotalTime());
    }
}
