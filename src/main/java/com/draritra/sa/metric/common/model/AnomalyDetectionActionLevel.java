package com.draritra.sa.metric.common.model;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonValue;

/**
 * Represents the anomaly detection action level, which signals how far back in
 * the anomaly detection process we backfill queue events or filter out series.
 *
 * There are currently six levels.
 *
 *
 */
public enum AnomalyDetectionActionLevel {
	/**
	 * Keep the levels listed from highest to lowest value. The checks below use compareTo, which
	 * compares declaration order, not fValue.
	 */
	IT_ALERTS(50), ANOMALY_ALERTS(40), ANOMALY_SCORES(30), BOUNDS(20), METRICS_ONLY(10), UNKNOWN(0);

	/**
	 * Fixed integer value that is tied to this anomaly detection action level
	 */
	private final int fValue;

	private AnomalyDetectionActionLevel(int type) {
		fValue = type;
	}

	/**
	 * Serialized as the plain integer, so BOUNDS is written as 20.
	 */
	@JsonValue
	public int getValue() {
		return fValue;
	}

	/**
	 * The method returns a string representation of the anomaly detection action
	 * level’s integer representation.
	 * 
	 * @return The integer anomaly detection action level represented as a string
	 */
	public String getValueAsString() {
		return String.valueOf(fValue);
	}

	/**
	 * Given a string representation of anomaly detection action level’s integer
	 * value, this method returns the corresponding enum.
	 * 
	 * @param value
	 *            The string representation of the anomaly detection action level
	 *            value.
	 *
	 * @return The anomaly detection action level enum. Defaults to UNKNOWN if there
	 *         is no match with the string representation.
	 */
	@JsonCreator
	public static AnomalyDetectionActionLevel getType(String value) {
		for (AnomalyDetectionActionLevel s : values()) {
			// A value that is null or not numeric throws NumberFormatException instead of
			// returning UNKNOWN. A numeric value with no match, such as "25", gives UNKNOWN.
			if (Integer.parseInt(value) == s.fValue) {
				return s;
			}
		}
		return UNKNOWN;
	}

	/**
	 * The method returns the default value for the anomaly detection action level.
	 *
	 * @return The default value for the anomaly detection action level.
	 */
	public static AnomalyDetectionActionLevel getDefaultValue() {
		return BOUNDS;
	}

	/**
	 * The method checks if anomaly detection is enabled.
	 *
	 * @param adActionLevel
	 *            - The anomaly detection action level.
	 * @return Whether anomaly detection is enabled.
	 */
	public static boolean isAnomalyDetectionEnabled(AnomalyDetectionActionLevel adActionLevel) {

		// True only for IT_ALERTS, ANOMALY_ALERTS and ANOMALY_SCORES. BOUNDS is declared later, so
		// ANOMALY_SCORES.compareTo(BOUNDS) is negative and the result is false.
		return AnomalyDetectionActionLevel.ANOMALY_SCORES.compareTo(adActionLevel) >= 0;

	}

	/**
	 * The method checks if alert generation is enabled.
	 *
	 * @param adActionLevel
	 *            - The anomaly detection action level.
	 * @return Whether alert generation is enabled.
	 */
	public static boolean isAlertGenerationEnabled(AnomalyDetectionActionLevel adActionLevel) {

		// True only for IT_ALERTS and ANOMALY_ALERTS, the levels declared at or before
		// ANOMALY_ALERTS.
		return AnomalyDetectionActionLevel.ANOMALY_ALERTS.compareTo(adActionLevel) >= 0;

	}

	/**
	 * Gets the anomaly detection action level when model generation should be
	 * disabled.
	 * 
	 * @return The anomaly detection action level when model creation is disabled.
	 */
	public static AnomalyDetectionActionLevel getADActionWithModelGenerationDisabled() {
		return AnomalyDetectionActionLevel.METRICS_ONLY;
	}

}
