/*
 * Subtype of MetricException for time series deserialization; each constructor passes its message
 * and cause unchanged to the matching super constructor.
 */
package com.draritra.sa.analytics.common.model;

public class TimeSeriesDeserializationException extends MetricException {

	private static final long serialVersionUID = 1L;

	public TimeSeriesDeserializationException() {
		super();

	}

	public TimeSeriesDeserializationException(String message, Throwable cause) {
		super(message, cause);
	}

	public TimeSeriesDeserializationException(String message) {
		super(message);
	}

	public TimeSeriesDeserializationException(Throwable cause) {
		super(cause);
	}
}
