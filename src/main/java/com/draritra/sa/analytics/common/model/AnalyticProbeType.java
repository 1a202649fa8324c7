/*
 * Each constant pairs a probe name string with an integer permit count; both are fixed at
 * construction and read back through getName and getPermits.
 */
package com.draritra.sa.analytics.common.model;

public enum AnalyticProbeType {
		
		LEARNER("SA-AnalyticsLearnerProbe", 10),
		/**
		 * QUERY has the highest count, 100, while four constants allow only 1.
		 */
		QUERY("SA-AnalyticsQueryProbe", 100),
		PURGE("SA-AnalyticsPurgeProbe", 1),
		CONFIG("SA-AnalyticsConfigProbe", 1),
		FILESYSTEM("SA-AnalyticsFileSystemProbe",1),
		SMC_PURGE("SA-AnalyticsSmcPurgeProbe",1);
		
		AnalyticProbeType(String value, int permits) { this.fName = value; this.fPermits = permits;}
		
		public int getPermits() { return this.fPermits; }
		
		public String getName() { return fName; }
		
		private int fPermits;
		
		private String fName;
}
