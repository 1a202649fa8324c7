package com.draritra.clotho.itom.metric.processor;

/**
 * The anomaly result of one metric at one timestamp: its anomaly score. Compared by value, as
 * MetricsAnomalyInfo compares its arrays and maps of these.
 */
public class AnomalyInfo {

	private final double fScore;

	public AnomalyInfo(double score) {
		fScore = score;
	}

	public double getScore() {
		return fScore;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(fScore);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return Double.compare(fScore, ((AnomalyInfo) obj).fScore) == 0;
	}

	@Override
	public String toString() {
		return "AnomalyInfo [fScore=" + fScore + "]";
	}
}
