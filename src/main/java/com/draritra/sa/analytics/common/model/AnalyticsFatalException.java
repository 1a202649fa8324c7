/*
 * Marks an analytics error as fatal; three constructors pass message and/or cause to the matching
 * AnalyticsException constructor, and the no-arg one relies on the implicit super call.
 */
package com.draritra.sa.analytics.common.model;

/**
 * Represents a serious error that is not recovered
 */
public class AnalyticsFatalException extends AnalyticsException {

	private static final long serialVersionUID = 1L;

	public AnalyticsFatalException() {
	}
	
	public AnalyticsFatalException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public AnalyticsFatalException(String message) {
		super(message);
	}
	
	public AnalyticsFatalException(Throwable cause) {
		super(cause);
	}

}
