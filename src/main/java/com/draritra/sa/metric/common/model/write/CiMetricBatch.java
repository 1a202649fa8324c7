/*
 * Collects one CI's metric data for a metric schema, grouped by integer minute keys into three
 * sorted maps: metric values, anomaly info and change info. The addUnMapped methods create each
 * map on first use and merge entries sharing a minute into one holder object. Jackson reads and
 * writes the CI id and the three maps under snake_case keys. isValid checks the minimum a batch
 * needs, and equals, hashCode and toString cover all five fields.
 */
package com.draritra.sa.metric.common.model.write;

import com.glide.util.StringUtil;
import com.google.common.collect.Maps;
import com.draritra.clotho.itom.metric.processor.AnomalyInfo;
import com.draritra.clotho.itom.metric.processor.ChangeInfo;

import java.io.Serializable;
import java.util.TreeMap;

import org.codehaus.jackson.annotate.JsonProperty;

public class CiMetricBatch implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fSysid;
	
	private String fMetricSchemaSysId;
	
	/**
	 * TreeMap keeps the minute keys in ascending order, so iteration and JSON output list them in
	 * that order.
	 */
	private TreeMap<Integer, MetricsValue> fTimestampToMetricsValue;

	private TreeMap<Integer, MetricsAnomalyInfo> fTimestampToMetricsAnomalyInfo;

	private TreeMap<Integer, MetricsChangeInfo> fTimestampToMetricsChangeInfo;

	/**
	 * Leaves the three maps null; each is created by the first matching addUnMapped call or set
	 * through its setter.
	 */
	public CiMetricBatch(final String sysid, final String metricSchemaSysId) {
		fSysid = sysid;
		fMetricSchemaSysId = metricSchemaSysId;
	}

	@JsonProperty("ci_sys_id")
	public String getSysid() {
		return fSysid;
	}

	@JsonProperty("metric_value_batch")
	public TreeMap<Integer, MetricsValue> getMetricValueBatches() {
		return fTimestampToMetricsValue;
	}

	@JsonProperty("anomaly_info_batch")
	public TreeMap<Integer, MetricsAnomalyInfo> getAnomalyScoreBatch() {
		return fTimestampToMetricsAnomalyInfo;
	}

	@JsonProperty("change_info_batch")
	public TreeMap<Integer, MetricsChangeInfo> getChangeInfoBatch() {
		return fTimestampToMetricsChangeInfo;
	}

	/**
	 * Leaves every field null until setters or addUnMapped calls fill them.
	 */
	public CiMetricBatch() {
	}

	@JsonProperty("ci_sys_id")
	public void setSysid(final String name) {
		fSysid = name;
	}

	@JsonProperty("metric_value_batch")
	public void setMetricValueBatches(final TreeMap<Integer, MetricsValue> metrics) {
		fTimestampToMetricsValue = metrics;
	}

	@JsonProperty("anomaly_info_batch")
	public void setAnomalyScoreBatch(final TreeMap<Integer, MetricsAnomalyInfo> scores) {
		fTimestampToMetricsAnomalyInfo = scores;
	}

	@JsonProperty("change_info_batch")
	public void setChangeInfoBatch(final TreeMap<Integer, MetricsChangeInfo> changes) {
		fTimestampToMetricsChangeInfo = changes;
	}

	public String getMetricSchemaSysId() {
		return fMetricSchemaSysId;
	}

	public void setMetricSchemaSysId(final String metricSchemaId) {
		fMetricSchemaSysId = metricSchemaId;
	}

	/**
	 * A batch counts as valid only with an id that StringUtil.nil does not reject and at least one
	 * minute of metric values; the anomaly and change maps may be null or empty.
	 */
	public boolean isValid() {
		if (StringUtil.nil(fSysid) || fTimestampToMetricsValue == null || fTimestampToMetricsValue.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Example: adding minute 100 for type a and then minute 100 for type b leaves one key 100
	 * whose MetricsValue received both calls; a later minute 99 sorts before it.
	 */
	public void addUnMappedMetricValue(final int timeRoundedMinute, final String metricTypeId, final float value) {
		// Because the map is created lazily, getMetricValueBatches returns null until the first
		// value is added.
		if (fTimestampToMetricsValue == null) {
			fTimestampToMetricsValue = Maps.newTreeMap();
		}
		if (fTimestampToMetricsValue.containsKey(timeRoundedMinute)) {
			fTimestampToMetricsValue.get(timeRoundedMinute).addUnMappedValue(metricTypeId, value);
		} else {
			final MetricsValue data = new MetricsValue();
			data.addUnMappedValue(metricTypeId, value);
			fTimestampToMetricsValue.put(timeRoundedMinute, data);
		}
	}

	/**
	 * Uses the same grouping as addUnMappedMetricValue, applied to anomaly info per minute.
	 */
	public void addUnMappedAnomalyScore(final int timeRoundedMinute, final String metricTypeId, final AnomalyInfo info) {
		if (fTimestampToMetricsAnomalyInfo == null) {
			fTimestampToMetricsAnomalyInfo = Maps.newTreeMap();
		}
		if (fTimestampToMetricsAnomalyInfo.containsKey(timeRoundedMinute)) {
			fTimestampToMetricsAnomalyInfo.get(timeRoundedMinute).addUnMappedAnomalyInfo(metricTypeId, info);
		} else {
			final MetricsAnomalyInfo data = new MetricsAnomalyInfo();
			data.addUnMappedAnomalyInfo(metricTypeId, info);
			fTimestampToMetricsAnomalyInfo.put(timeRoundedMinute, data);
		}
	}

	/**
	 * Uses the same grouping for change info; the three maps fill independently, so a minute may
	 * appear in one map and not the others.
	 */
	public void addUnMappedChangeInfo(final int timeRoundedMinute, final String metricTypeId, final ChangeInfo info) {
		if (fTimestampToMetricsChangeInfo == null) {
			fTimestampToMetricsChangeInfo = Maps.newTreeMap();
		}
		if (fTimestampToMetricsChangeInfo.containsKey(timeRoundedMinute)) {
			fTimestampToMetricsChangeInfo.get(timeRoundedMinute).addUnMappedChangeInfo(metricTypeId, info);
		} else {
			final MetricsChangeInfo data = new MetricsChangeInfo();
			data.addUnMappedChangeInfo(metricTypeId, info);
			fTimestampToMetricsChangeInfo.put(timeRoundedMinute, data);
		}
	}

	/**
	 * Combines the same five fields that equals compares, using the standard 31-multiplier
	 * pattern, so equal batches hash alike; a null field contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fMetricSchemaSysId == null) ? 0 : fMetricSchemaSysId.hashCode());
		result = prime * result + ((fSysid == null) ? 0 : fSysid.hashCode());
		result = prime * result
				+ ((fTimestampToMetricsAnomalyInfo == null) ? 0 : fTimestampToMetricsAnomalyInfo.hashCode());
		result = prime * result + ((fTimestampToMetricsChangeInfo == null) ? 0 : fTimestampToMetricsChangeInfo.hashCode());
		result = prime * result + ((fTimestampToMetricsValue == null) ? 0 : fTimestampToMetricsValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so a subclass instance never equals a CiMetricBatch.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final CiMetricBatch other = (CiMetricBatch) obj;
		// Each field is compared null-safely: two nulls match, a single null does not, and maps
		// compare by their entries.
		if (fMetricSchemaSysId == null) {
			if (other.fMetricSchemaSysId != null) {
				return false;
			}
		} else if (!fMetricSchemaSysId.equals(other.fMetricSchemaSysId)) {
			return false;
		}
		if (fSysid == null) {
			if (other.fSysid != null) {
				return false;
			}
		} else if (!fSysid.equals(other.fSysid)) {
			return false;
		}
		if (fTimestampToMetricsAnomalyInfo == null) {
			if (other.fTimestampToMetricsAnomalyInfo != null) {
				return false;
			}
		} else if (!fTimestampToMetricsAnomalyInfo.equals(other.fTimestampToMetricsAnomalyInfo)) {
			return false;
		}
		if (fTimestampToMetricsChangeInfo == null) {
			if (other.fTimestampToMetricsChangeInfo != null) {
				return false;
			}
		} else if (!fTimestampToMetricsChangeInfo.equals(other.fTimestampToMetricsChangeInfo)) {
			return false;
		}
		if (fTimestampToMetricsValue == null) {
			if (other.fTimestampToMetricsValue != null) {
				return false;
			}
		} else if (!fTimestampToMetricsValue.equals(other.fTimestampToMetricsValue)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CiMetricBatch [fSysid=" + fSysid + ", fMetricSchemaSysId=" + fMetricSchemaSysId
				+ ", fTimestampToMetricsValue=" + fTimestampToMetricsValue + ", fTimestampToMetricsAnomalyInfo="
				+ fTimestampToMetricsAnomalyInfo + ", fTimestampToMetricsChangeInfo=" + fTimestampToMetricsChangeInfo
				+ "]";
	}
}
