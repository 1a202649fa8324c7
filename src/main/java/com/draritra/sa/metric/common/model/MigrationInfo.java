package com.draritra.sa.metric.common.model;

import com.google.common.base.Preconditions;

/**
 * The object that provides information about a MetricBaseSeriesInfo migration from an old series
 * to a new series. It carries information of metadata needed to move base data, clear events,
 * and save migration details.
 *
 *
 */
public class MigrationInfo {
	
	/** Metric information from which data needs to be moved */
	final private MetricBaseSeriesInfo fOldSeries; 

	/** Metric information to which data is moved to */
	final private MetricBaseSeriesInfo fNewSeries;
	
	/** MetricMigration sys_id key to expire data upon successful migration */
	final private String fMetricMigrationSysId;

	/**
	 * @param oldSeries The 'old' series where base data will be moved from
	 * @param newSeries The 'new' series where base data will be posted to
	 * @param sysId     The sys_id key of the sa_metric_migration for this transition record
	 */
	public MigrationInfo(MetricBaseSeriesInfo oldSeries, MetricBaseSeriesInfo newSeries,
			String sysId) {
		// Each null argument throws NullPointerException before any field is assigned. The fields
		// are final, so the getters never return null.
		Preconditions.checkNotNull(oldSeries);
		Preconditions.checkNotNull(newSeries);
		Preconditions.checkNotNull(sysId);
		this.fOldSeries = oldSeries;
		this.fNewSeries = newSeries;
		this.fMetricMigrationSysId = sysId;
	}
	
	/**
	 * Returns the same object passed to the constructor.
	 */
	public MetricBaseSeriesInfo getOldSeries() {
		return fOldSeries;
	}
	
	public MetricBaseSeriesInfo getNewSeries() {
		return fNewSeries;
	}
	
	public String getMetricMigrationSysId() {
		return fMetricMigrationSysId;
	}
}
