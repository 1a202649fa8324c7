/*
 * Takes each finished run from the factory's step recorder and keeps the longest run seen since
 * the last info log. Once infoPeriodSec has passed, it logs that run together with the last run.
 * Otherwise, if debug is enabled and more than debugPeriodSec has passed, it logs only the last
 * run. The run counter, the longest run and the log times are shared by all callers; the counter
 * and longest run are reset together under the instance lock.
 */
package com.draritra.sw.stats;

import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.perf.PerformanceUtil;

public class PerformanceCollector {
	private DiscoLog logger;
	private PerformanceUtil longestRun = null;
	private long lastStatisticsLog = 0;
	private long lastDebugStatisticsLog = 0;
	private int totalRuns = 0;
	private String name;
	private int infoPeriodSec;
	private int debugPeriodSec;
	private IStepRecorderFactory stepRecorderFactory;

	public PerformanceCollector(String name, IStepRecorderFactory stepRecorderFactory, DiscoLog logger, int infoPeriodSec, int debugPeriodSec) {
		this.name = name;
		this.infoPeriodSec = infoPeriodSec;
		this.debugPeriodSec = debugPeriodSec;
		this.logger = logger;
		this.stepRecorderFactory = stepRecorderFactory;
	}
	
	public PerformanceUtil logStatistics() {
		AbstractStepRecorder stepRecorder = stepRecorderFactory.getThreadLocalStepRecorder();
		stepRecorder.finishStep();
		PerformanceUtil currentRun = stepRecorder.getCurrentRun();
		// report() runs before the run is counted; its returned string is not used.
		stepRecorder.report();
		this.totalRuns++;

		// Comparison is in whole ms, so on equal totals the earlier run stays the longest. The check
		// and the update share one lock, as a reset from another thread may come between them.
		synchronized (this) {
			if (this.longestRun == null || this.longestRun.getTotal() < currentRun.getTotal()){
				this.longestRun = currentRun;
			}
		}

		long currentTimeMillis = System.currentTimeMillis();
		// lastStatisticsLog starts at 0, so the first call takes this branch. The 1000L keeps the
		// product a long; for example, infoPeriodSec 60 logs once more than 60000 ms have passed.
		if ( (currentTimeMillis - this.lastStatisticsLog) > this.infoPeriodSec*1000L) {
			synchronized (this) {
				// Another caller may have reset longestRun between the two locked blocks, so it
				// can be null here.
				if (currentRun != null && this.longestRun != null) {
					this.logger.info(name + " Last Run. " + currentRun.toTable());
					this.logger.info(name + " Max Run for " + this.totalRuns + " calls last " + infoPeriodSec + " sec. " + this.longestRun.toTable());
				}
				this.lastStatisticsLog = currentTimeMillis;
				this.longestRun = null;
				this.totalRuns = 0;
			}
		} else if (this.logger.isDebugEnabled() && ((currentTimeMillis - this.lastDebugStatisticsLog) > this.debugPeriodSec*1000L)) {
			if (currentRun != null){
				this.logger.debug(name + " Last Run. " + currentRun.toString());
			}
			this.lastDebugStatisticsLog = currentTimeMillis;
		}
		return currentRun;
	}
}
