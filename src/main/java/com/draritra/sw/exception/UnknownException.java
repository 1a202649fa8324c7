/*
 * Catch-all exception categorized as UNKNOWN; besides the usual CategorizedException constructors
 * it can wrap an arbitrary Throwable under the UNKNOWN_EXCEPTION code.
 */
package com.draritra.sw.exception;

public class UnknownException extends CategorizedException {
	
	private static final long serialVersionUID = -359884175955569073L;
	
	public UnknownException(Throwable cause, ExceptionCode code, Object... args) {
		super(cause, code, args);
	}

	public UnknownException(ExceptionCode code, Object... args) {
		super(code, args);
	}

	@Override
	public ExceptionCategory getCategory() {
		return ExceptionCategory.UNKNOWN;
	}

	public UnknownException() {
		super();
	}

	/**
	 * Delegates with UNKNOWN_EXCEPTION and the cause's message as the only argument; cause must be
	 * non-null, since getMessage is called on it directly.
	 */
	public UnknownException(final Throwable cause) {
		this(cause, ExceptionCode.UNKNOWN_EXCEPTION, cause.getMessage());
	}

	/**
	 * @param msg
	 * @deprecated Please use {@link UnknownException#UnknownException(ExceptionCode, Object...) }
	 */
	@Deprecated
	public UnknownException(final String msg) {
		super(msg);
	}

}
