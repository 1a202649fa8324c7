/*
 * Holds the anomaly results for one timestamp of one CI: an array of AnomalyInfo, a BitSet of
 * metric-type flags, and a map of extra infos keyed by a metric type id. MetricMessageSerializer
 * reads it through the getters and rebuilds it with the no-arg constructor and setters. The
 * Jackson annotations map the array setter to "anomalyValues" and the unmapped map to
 * "unmapped_anomaly_infos".
 */
package com.draritra.sa.metric.common.model.write;

import com.google.common.collect.Maps;
import com.draritra.clotho.itom.metric.processor.AnomalyInfo;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricsAnomalyInfo {

	private BitSet fMetricFlags = new BitSet();
	/**
	 * Null until set; hashCode, equals and toString accept null here, and MetricMessageSerializer
	 * skips a null array when writing.
	 */
	private AnomalyInfo[] fAnomalyInfos;
	private Map<String, AnomalyInfo> fUnMappedAnomalyInfos = Maps
			.newHashMap();

	/**
	 * The arguments are stored as given, so null flags or a null map here make setMetricBit,
	 * clearMetricFlags and the unmapped lookups throw NullPointerException.
	 */
	public MetricsAnomalyInfo(AnomalyInfo[] values, BitSet flags,
			Map<String, AnomalyInfo> unMappedMetricValues) {
		fAnomalyInfos = values;
		fMetricFlags = flags;
		fUnMappedAnomalyInfos = unMappedMetricValues;
	}

	public MetricsAnomalyInfo() {
	}
	
	@JsonProperty("anomalyValues")
	public void setAnomalyInfos(AnomalyInfo[] anomalyInfos) {
		fAnomalyInfos = anomalyInfos;
	}

	public AnomalyInfo[] getAnomalyValues() {
		return fAnomalyInfos;
	}

	public void setMetricFlags(BitSet flags) {
		fMetricFlags = flags;
	}

	public void setMetricBit(int bitIndex) {
		fMetricFlags.set(bitIndex);
	}

	public void clearMetricFlags() {
		fMetricFlags.clear();
	}

	/**
	 * Returns the live BitSet, so bits the caller changes also change this object's equals and
	 * hashCode.
	 */
	public BitSet getMetricFlags() {
		return fMetricFlags;
	}

	@JsonProperty("unmapped_anomaly_infos")
	public Map<String, AnomalyInfo> getUnMappedAnomalyInfos() {
		return fUnMappedAnomalyInfos;
	}
	

	/**
	 * Returns null both when the type id is absent and when it maps to null.
	 */
	public AnomalyInfo getUnMappedAnomalyValue(String metricTypeId) {
		if (fUnMappedAnomalyInfos.containsKey(metricTypeId)) {
			return fUnMappedAnomalyInfos.get(metricTypeId);
		}
		return null;
	}
	
	public boolean unMappedContainsMetric(String metricTypeId) {		
		return fUnMappedAnomalyInfos.containsKey(metricTypeId);
	}

	@JsonProperty("unmapped_anomaly_infos")
	public void setUnMappedAnomalyInfos(HashMap<String, AnomalyInfo> unMappedAnomalyInfos) {
		this.fUnMappedAnomalyInfos = unMappedAnomalyInfos;
	}

	public void addUnMappedAnomalyInfo(String metricTypeId,
			AnomalyInfo value) {
		fUnMappedAnomalyInfos.put(metricTypeId, value);
	}

	/**
	 * Replaces the flags with an empty BitSet, dropping any bits already set; size is only an
	 * initial capacity.
	 */
	public void initializeBitSetSize(int size) {
		fMetricFlags = new BitSet(size);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(fAnomalyInfos);
		result = prime * result + ((fMetricFlags == null) ? 0 : fMetricFlags.hashCode());
		result = prime * result + ((fUnMappedAnomalyInfos == null) ? 0 : fUnMappedAnomalyInfos.hashCode());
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
		MetricsAnomalyInfo other = (MetricsAnomalyInfo) obj;
		// BitSet equality compares only the set bits, so flag sets built with different initial
		// sizes but the same bits are equal.
		if (!Arrays.equals(fAnomalyInfos, other.fAnomalyInfos))
			return false;
		if (fMetricFlags == null) {
			if (other.fMetricFlags != null)
				return false;
		} else if (!fMetricFlags.equals(other.fMetricFlags))
			return false;
		if (fUnMappedAnomalyInfos == null) {
			if (other.fUnMappedAnomalyInfos != null)
				return false;
		} else if (!fUnMappedAnomalyInfos.equals(other.fUnMappedAnomalyInfos))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MetricsAnomalyInfo [fMetricFlags=" + fMetricFlags + ", fAnomalyInfos="
				+ Arrays.toString(fAnomalyInfos) + ", fUnMappedAnomalyInfos=" + fUnMappedAnomalyInfos
				+ "]";
	}

}
