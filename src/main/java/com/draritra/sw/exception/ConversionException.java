package com.draritra.sw.exception;

/**
 * Unchecked: a value or object that could not be converted or copied.
 */
public class ConversionException extends SystemException {

	private static final long serialVersionUID = 1L;

	public ConversionException(String message) {
		super(message);
	}

	public ConversionException(String message, Throwable cause) {
		super(message, cause);
	}
}
