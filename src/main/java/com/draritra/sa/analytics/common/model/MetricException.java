package com.draritra.sa.analytics.common.model;

/**
 * An error in reading, writing or converting metric data. Unchecked, so serializers may throw it from any call.
 */
public class MetricException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MetricException() {
	}

	public MetricException(String message, Throwable cause) {
		super(message, cause);
	}

	public MetricException(String message) {
		super(message);
	}

	public MetricException(Throwable cause) {
		super(cause);
	}
}
