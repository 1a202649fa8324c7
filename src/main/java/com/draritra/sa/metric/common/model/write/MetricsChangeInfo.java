/*
 * Holds the change-detection results for one timestamp of one CI, in the same shape as
 * MetricsAnomalyInfo: a ChangeInfo array, a BitSet of metric-type flags, and a map of change infos
 * keyed by metric type id. MetricMessageSerializer writes it from the getters and rebuilds it with
 * the no-arg constructor, setMetricFlags, setChangeInfos and addUnMappedChangeInfo.
 */
package com.draritra.sa.metric.common.model.write;

import com.google.common.collect.Maps;
import com.draritra.clotho.itom.metric.processor.ChangeInfo;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class MetricsChangeInfo {

	private BitSet fMetricFlags = new BitSet();

	/**
	 * Null until setChangeInfos or the full constructor supplies it; the serializer writes a null
	 * array as no change infos.
	 */
	private ChangeInfo[] fChangeInfos;

	// This Map will store change infos that are unmapped to any bit flag
	private Map<String, ChangeInfo> fUnMappedChangeInfos = Maps.newHashMap();

	/**
	 * The arguments are stored as given, so null flags or a null map make the flag and unmapped
	 * methods throw NullPointerException.
	 */
	public MetricsChangeInfo(ChangeInfo[] values, BitSet flags,
			Map<String, ChangeInfo> unMappedMetricValues) {
		fChangeInfos = values;
		fMetricFlags = flags;
		fUnMappedChangeInfos = unMappedMetricValues;
	}

	public MetricsChangeInfo() {
	}

	public void setChangeInfos(ChangeInfo[] changeInfos) {
		this.fChangeInfos = changeInfos;
	}
	

	public ChangeInfo[] getChangeValues() {
		return fChangeInfos;
	}

	public void setMetricFlags(BitSet flags) {
		this.fMetricFlags = flags;
	}

	public void setMetricBit(int bitIndex) {
		fMetricFlags.set(bitIndex);
	}

	public void clearMetricFlags() {
		fMetricFlags.clear();
	}

	/**
	 * Returns the live BitSet, so changes by the caller alter this object's equals and hashCode.
	 */
	public BitSet getMetricFlags() {
		return fMetricFlags;
	}

	public Map<String, ChangeInfo> getUnMappedChangeInfos() {
		return fUnMappedChangeInfos;
	}

	/**
	 * Returns null both when the type id is absent and when it maps to null.
	 */
	public ChangeInfo getUnMappedChangeValue(String metricTypeId) {
		if (fUnMappedChangeInfos.containsKey(metricTypeId)) {
			return fUnMappedChangeInfos.get(metricTypeId);
		}
		return null;
	}
	
	public boolean unMappedContainsMetric(String metricTypeId) {
		return	fUnMappedChangeInfos.containsKey(metricTypeId);		
	}

	/**
	 * Replaces the map rather than merging, so entries added earlier are dropped.
	 */
	public void setUnMappedChangeInfos(
			HashMap<String, ChangeInfo> unMappedChangeInfos) {
		this.fUnMappedChangeInfos = unMappedChangeInfos;
	}

	public void addUnMappedChangeInfo(String metricTypeId, ChangeInfo value) {
		fUnMappedChangeInfos.put(metricTypeId, value);
	}

	/**
	 * Replaces the flags with an empty BitSet, discarding any bits already set; size is only an
	 * initial capacity.
	 */
	public void initializeBitSetSize(int size) {
		fMetricFlags = new BitSet(size);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Arrays.hashCode, like Arrays.equals, works element by element, so equal arrays hash
		// alike, and a null array hashes to 0.
		result = prime * result + Arrays.hashCode(fChangeInfos);
		result = prime * result + ((fMetricFlags == null) ? 0 : fMetricFlags.hashCode());
		result = prime
				* result
				+ ((fUnMappedChangeInfos == null) ? 0 : fUnMappedChangeInfos.hashCode());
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
		MetricsChangeInfo other = (MetricsChangeInfo) obj;
		if (!Arrays.equals(fChangeInfos, other.fChangeInfos))
			return false;
		if (fMetricFlags == null) {
			if (other.fMetricFlags != null)
				return false;
		} else if (!fMetricFlags.equals(other.fMetricFlags))
			return false;
		if (fUnMappedChangeInfos == null) {
			if (other.fUnMappedChangeInfos != null)
				return false;
		} else if (!fUnMappedChangeInfos.equals(other.fUnMappedChangeInfos))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MetricsChangeInfo [fMetricFlags=" + fMetricFlags + ", fChangeInfos="
				+ Arrays.toString(fChangeInfos) + ", fUnMappedChangeInfos=" + fUnMappedChangeInfos
				+ "]";
	}
}
