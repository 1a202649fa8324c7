package com.draritra.clotho.itom.metric.processor;

/**
 * The change result of one metric at one timestamp: its change score. Compared by value, as
 * MetricsChangeInfo compares its arrays and maps of these.
 */
public class ChangeInfo {

	private final double fScore;

	public ChangeInfo(double score) {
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
		return Double.compare(fScore, ((ChangeInfo) obj).fScore) == 0;
	}

	@Override
	public String toString() {
		return "ChangeInfo [fScore=" + fScore + "]";
	}
}
