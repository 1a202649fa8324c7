/*
 * Exception for a hostname that could not be resolved, carrying an optional status code string
 * beside the CategorizedException data; every instance reports the UNKNOWN category.
 */
package com.draritra.sw.exception;

public class UnableToResolveHostnameException extends CategorizedException {

	private static final long serialVersionUID = 7190200216294086382L;
	
	/**
	 * Defaults to an empty string, not null; only the status-code constructor and setStatusCode
	 * replace it.
	 */
	private String statusCode = "";


	public UnableToResolveHostnameException(Throwable cause, ExceptionCode code, Object... args) {
		super(cause, code, args);
	}

	/**
	 * The status code is stored after super runs, and no cause is attached on this path.
	 */
	public UnableToResolveHostnameException(String statusCode, ExceptionCode code, Object... args) {
		super(code, args);
		this.statusCode = statusCode;
	}

	public UnableToResolveHostnameException(ExceptionCode code, Object... args) {
		super(code, args);
	}


	@Override
	public ExceptionCategory getCategory() {
		return ExceptionCategory.UNKNOWN;
	}

	public UnableToResolveHostnameException() {
		super();
	}

	@Deprecated
	public UnableToResolveHostnameException(final String msg) {
		super(msg);
	}

	public String getStatusCode() { return statusCode; }

	public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
}
