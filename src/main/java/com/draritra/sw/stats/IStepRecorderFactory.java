/*
 * Supplies the step recorder that PerformanceCollector.logStatistics finishes and reads.
 */
package com.draritra.sw.stats;

public interface IStepRecorderFactory{
	AbstractStepRecorder getThreadLocalStepRecorder();
}
