/*
 * Exception for timed-out tasks; each constructor passes its arguments straight to
 * CategorizedException, and getCategory always reports TaskTimeout.
 */
package com.draritra.sw.exception;

public class TaskTimeoutException extends CategorizedException {
	
	public TaskTimeoutException(Throwable cause, ExceptionCode code, Object... args) {
		super(cause, code, args);
	}

	public TaskTimeoutException() {
		super();
	}

	public TaskTimeoutException(ExceptionCode exceptionCode) {
		super(exceptionCode);
	}

	public TaskTimeoutException(ExceptionCode exceptionCode, Object... args) {
		super(exceptionCode, args);
	}

	/**
	 * Reported the same way whichever constructor built the instance.
	 */
	@Override
	public ExceptionCategory getCategory() {
		return ExceptionCategory.TaskTimeout;
	}

}
