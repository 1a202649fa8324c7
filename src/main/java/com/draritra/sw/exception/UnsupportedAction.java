/*
 * Validation-category exception for an action that cannot be carried out, optionally holding a
 * status code string; every constructor except the no-argument one lowers severity to INFO.
 */
package com.draritra.sw.exception;

public class UnsupportedAction extends CategorizedException {
	
	private String statusCode = "";
	
	/**
	 * 
	 * @param msg
	 * @deprecated Please use {@link UnsupportedAction#UnsupportedAction(ExceptionCode, Object...) }
	 */
	@Deprecated
	public UnsupportedAction(String msg) {
		super(msg);
		setSeverity(ExceptionSeverity.INFO);
	}
	
	public UnsupportedAction(Throwable cause, ExceptionCode code, Object... args) {
		super(cause, code, args);
		setSeverity(ExceptionSeverity.INFO);
	}
	
	/**
	 * The status code is kept only on this path; the other constructors leave the empty default.
	 */
	public UnsupportedAction(String statusCode, ExceptionCode code, Object... args) {
		super(code, args);
		this.statusCode = statusCode;
		setSeverity(ExceptionSeverity.INFO);
	}

	public UnsupportedAction(ExceptionCode code, Object... args) {
		super(code, args);
		setSeverity(ExceptionSeverity.INFO);
	}

	@Override
	public ExceptionCategory getCategory() {
		return ExceptionCategory.VALIDATION;
	}

	/**
	 * Unlike the other constructors, this one leaves severity at whatever CategorizedException
	 * sets by default.
	 */
	public UnsupportedAction() {
		super();
	}

	public String getStatusCode() { return statusCode; }

	public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
}
