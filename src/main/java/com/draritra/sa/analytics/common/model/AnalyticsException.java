package com.draritra.sa.analytics.common.model;

/**
 * An error of the analytics jobs; AnalyticsFatalException is the one that is not recovered.
 */
public class AnalyticsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AnalyticsException() {
	}

	public AnalyticsException(String message, Throwable cause) {
		super(message, cause);
	}

	public AnalyticsException(String message) {
		super(message);
	}

	public AnalyticsException(Throwable cause) {
		super(cause);
	}
}
