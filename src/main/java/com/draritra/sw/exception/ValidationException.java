package com.draritra.sw.exception;

/**
 * Unchecked: input or definitions that break a rule the code checks.
 */
public class ValidationException extends SystemException {

	private static final long serialVersionUID = 1L;

	public ValidationException(String message) {
		super(message);
	}

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
