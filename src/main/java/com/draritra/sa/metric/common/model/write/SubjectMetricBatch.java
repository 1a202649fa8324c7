/*
 * Collects one subject's metric values, anomaly info and change info into three maps keyed by an
 * integer minute, and exchanges them as JSON through the annotated getters and setters. The add
 * methods create a map on first use and group entries that share a minute into one per-minute
 * holder. Each add call also bumps a count that is kept out of the JSON. isValid checks the
 * identity fields and that some metric value exists, while equals and hashCode compare the
 * identity fields and all three maps but not the counts.
 */
package com.draritra.sa.metric.common.model.write;

import com.glide.util.StringUtil;
import com.google.common.collect.Maps;
import com.draritra.clotho.itom.metric.processor.AnomalyInfo;
import com.draritra.clotho.itom.metric.processor.ChangeInfo;

import java.util.TreeMap;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class SubjectMetricBatch{

	//The sn batch sys id
	private String fSysid;
	//Sys id of the metric schema
	private String fMetricSchemaSysId;
	//Type of this subject
	private String fSubjectType;
	//Sys id of the CI
	private String fCiSysId;
	//All the time stamp value mapping for each node
	private TreeMap<Integer, MetricsValue> fTimestampToMetricsValue;
	//All the time stamp anomaly score mapping for each node
	private TreeMap<Integer, MetricsAnomalyInfo> fTimestampToMetricsAnomalyInfo;
	//All the time stamp change info mapping for each node
	private TreeMap<Integer, MetricsChangeInfo> fTimestampToMetricsChangeInfo;

	/**
	 * Each count grows by one per add call, even when that minute already has an entry; the map
	 * setters do not recompute them, so a batch filled only through setters reports zero.
	 */
	private int fMetricCount = 0;
	private int fAnomalyCount = 0;
	private int fChangeCount = 0;

	/**
	 * Sets only the identity fields; the maps stay null, so isValid returns false until at least
	 * one metric value is added.
	 */
	public SubjectMetricBatch(String sysid, String metricSchemaSysId, String subjectType, String ciSysId) {
		fSysid = sysid;
		fMetricSchemaSysId = metricSchemaSysId;
		fSubjectType = subjectType;
		fCiSysId = ciSysId;
	}

	/**
	 * Leaves every field null and every count zero, for building the object through the setters.
	 */
	public SubjectMetricBatch() {
	}

	@JsonProperty("sys_id")
	public String getSysid() {
		return fSysid;
	}

	/**
	 * Returns the map field itself, so a caller's changes show up in this batch and in its equals
	 * and hashCode.
	 */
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

	@JsonProperty("subject_type")
	public String getSubjectType() {
		return fSubjectType;
	}

	@JsonProperty("sys_id")
	public void setSysid(String name) {
		fSysid = name;
	}

	@JsonProperty("metric_value_batch")
	public void setMetricValueBatches(TreeMap<Integer, MetricsValue> metrics) {
		fTimestampToMetricsValue = metrics;
	}

	@JsonProperty("anomaly_info_batch")
	public void setAnomalyScoreBatch(TreeMap<Integer, MetricsAnomalyInfo> scores) {
		fTimestampToMetricsAnomalyInfo = scores;
	}

	@JsonProperty("change_info_batch")
	public void setChangeInfoBatch(TreeMap<Integer, MetricsChangeInfo> changes) {
		fTimestampToMetricsChangeInfo = changes;
	}

	public String getMetricSchemaSysId() {
		return fMetricSchemaSysId;
	}

	public void setMetricSchemaSysId(String metricSchemaId) {
		fMetricSchemaSysId = metricSchemaId;
	}

	@JsonProperty("subject_type")
	public void setSubjectType(String subjectType) {
		fSubjectType = subjectType;
	}

	@JsonProperty("ci_sys_id")
	public void setCiSysId(String ciSysId) {
		fCiSysId = ciSysId;
	}

	@JsonProperty("ci_sys_id")
	public String getCiSysId() {
		return fCiSysId;
	}

	/**
	 * Valid only when StringUtil.isWhiteSpace reports neither the sysid nor the subject type and
	 * at least one minute of metric values exists; the schema id, the CI id and the anomaly and
	 * change maps are not checked, so any of them may be null.
	 */
	public boolean isValid() {
		if(StringUtil.isWhiteSpace(fSysid) || StringUtil.isWhiteSpace(fSubjectType)
				|| fTimestampToMetricsValue==null || fTimestampToMetricsValue.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Example: calls at minute 100 for "a" with 1f and then for "b" with 2f make one map entry at
	 * 100 whose MetricsValue holds both values, and fMetricCount becomes 2; a later call at minute
	 * 99 sorts before 100 in the TreeMap.
	 */
	public void addUnMappedMetricValue(int timeRoundedMinute, String metricTypeId, float value) {
		if(fTimestampToMetricsValue == null)
			fTimestampToMetricsValue = Maps.newTreeMap();
		if(fTimestampToMetricsValue.containsKey(timeRoundedMinute))
			fTimestampToMetricsValue.get(timeRoundedMinute).addUnMappedValue(metricTypeId, value);
		else {
			MetricsValue data = new MetricsValue();
			data.addUnMappedValue(metricTypeId, value);
			fTimestampToMetricsValue.put(timeRoundedMinute, data);
		}
		++fMetricCount;
	}

	/**
	 * Same pattern as addUnMappedMetricValue, for anomaly info: the map is created lazily, there
	 * is one MetricsAnomalyInfo per minute, and fAnomalyCount goes up once per call.
	 */
	public void addUnMappedAnomalyScore(int timeRoundedMinute, String metricTypeId, AnomalyInfo info) {
		if(fTimestampToMetricsAnomalyInfo == null)
			fTimestampToMetricsAnomalyInfo = Maps.newTreeMap();
		if(fTimestampToMetricsAnomalyInfo.containsKey(timeRoundedMinute))
			fTimestampToMetricsAnomalyInfo.get(timeRoundedMinute).addUnMappedAnomalyInfo(metricTypeId, info);
		else{
			MetricsAnomalyInfo data = new MetricsAnomalyInfo();
			data.addUnMappedAnomalyInfo(metricTypeId, info);
			fTimestampToMetricsAnomalyInfo.put(timeRoundedMinute, data);
		}
		++fAnomalyCount;
	}

	/**
	 * Same pattern again, for change info: there is one MetricsChangeInfo per minute, and
	 * fChangeCount goes up once per call.
	 */
	public void addUnMappedChangeInfo(int timeRoundedMinute, String metricTypeId, ChangeInfo info) {
		if(fTimestampToMetricsChangeInfo == null)
			fTimestampToMetricsChangeInfo = Maps.newTreeMap();
		if(fTimestampToMetricsChangeInfo.containsKey(timeRoundedMinute))
			fTimestampToMetricsChangeInfo.get(timeRoundedMinute).addUnMappedChangeInfo(metricTypeId, info);
		else{
			MetricsChangeInfo data = new MetricsChangeInfo();
			data.addUnMappedChangeInfo(metricTypeId, info);
			fTimestampToMetricsChangeInfo.put(timeRoundedMinute, data);
		}
		++fChangeCount;
	}

	@JsonIgnore
	public int getMetricCount() {
		return fMetricCount;
	}

	@JsonIgnore
	public int getAnomalyCount() {
		return fAnomalyCount;
	}

	@JsonIgnore
	public int getChangeCount() {
		return fChangeCount;
	}

	/**
	 * Combines the four id strings and the three maps with the 31 multiplier, a null counting as
	 * 0; the counts are left out to match equals. Map contents feed the hash, so it changes as
	 * data is added, and a batch changed while used as a hash key may not be found again.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fMetricSchemaSysId == null) ? 0 : fMetricSchemaSysId.hashCode());
		result = prime * result + ((fSysid == null) ? 0 : fSysid.hashCode());
		result = prime * result + ((fCiSysId == null) ? 0 : fCiSysId.hashCode());
		result = prime * result + ((fSubjectType == null) ? 0 : fSubjectType.hashCode());
		result = prime * result + ((fTimestampToMetricsAnomalyInfo == null) ? 0 : fTimestampToMetricsAnomalyInfo.hashCode());
		result = prime * result + ((fTimestampToMetricsChangeInfo == null) ? 0 : fTimestampToMetricsChangeInfo.hashCode());
		result = prime * result + ((fTimestampToMetricsValue == null) ? 0 : fTimestampToMetricsValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SubjectMetricBatch other = (SubjectMetricBatch) obj;
		if (fMetricSchemaSysId == null) {
			if (other.fMetricSchemaSysId != null)
				return false;
		} else if (!fMetricSchemaSysId.equals(other.fMetricSchemaSysId))
			return false;
		if (fSysid == null) {
			if (other.fSysid != null)
				return false;
		} else if (!fSysid.equals(other.fSysid))
			return false;
		if (fSubjectType == null) {
			if (other.fSubjectType != null)
				return false;
		} else if (!fSubjectType.equals(other.fSubjectType))
			return false;
		if (fCiSysId == null) {
			if (other.fCiSysId != null)
				return false;
		} else if (!fCiSysId.equals(other.fCiSysId))
			return false;
		if (fTimestampToMetricsAnomalyInfo == null) {
			if (other.fTimestampToMetricsAnomalyInfo != null)
				return false;
		} else if (!fTimestampToMetricsAnomalyInfo.equals(other.fTimestampToMetricsAnomalyInfo))
			return false;
		if (fTimestampToMetricsChangeInfo == null) {
			if (other.fTimestampToMetricsChangeInfo != null)
				return false;
		} else if (!fTimestampToMetricsChangeInfo.equals(other.fTimestampToMetricsChangeInfo))
			return false;
		if (fTimestampToMetricsValue == null) {
			if (other.fTimestampToMetricsValue != null)
				return false;
		} else if (!fTimestampToMetricsValue.equals(other.fTimestampToMetricsValue))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints every field except the counts, including the full map contents, so the string
		// grows with the batch.
		return "SubjectMetricBatch [fSysid=" + fSysid + ", fSubjectType=" + fSubjectType + ", fMetricSchemaSysId=" + fMetricSchemaSysId + ", fCiSysId=" + fCiSysId + ", fTimestampToMetricsValue=" + fTimestampToMetricsValue + ", fTimestampToMetricsAnomalyInfo=" + fTimestampToMetricsAnomalyInfo
				+ ", fTimestampToMetricsChangeInfo=" + fTimestampToMetricsChangeInfo + "]";
	}

}
