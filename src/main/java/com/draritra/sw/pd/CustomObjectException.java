/*
 * Unchecked exception type with the four standard constructors, so callers can throw it without
 * declaring it.
 */
package com.draritra.sw.pd;

public class CustomObjectException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CustomObjectException() {
		super();
	}
	public CustomObjectException(String message) {
		super(message);
	}
	public CustomObjectException(String message, Throwable cause) {
		super(message, cause);
	}
	public CustomObjectException(Throwable cause) {
		super(cause);
	}
}
