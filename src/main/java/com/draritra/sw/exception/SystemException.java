package com.draritra.sw.exception;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Base unchecked exception that carries message arguments and lookup codes. Each instance's codes
 * hold its own runtime class name first, then DEFAULT_EXCEPTION_CODE.
 */
public abstract class SystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_EXCEPTION_CODE = DefaultException.class.getName();
	
	private List<Object> messageArguments = new ArrayList<Object>();
	
	/**
	 * Exception code array
	 */
	private String[] codes = new String[] { this.getClass().getName(), DEFAULT_EXCEPTION_CODE };
	
	/**
	 * Constructor for {@code SystemException}.
	 */
	protected SystemException() {
		super();
	}
	
	/**
	 * Constructor for {@code SystemException} with a message and root exception.
	 * 
	 * @param message
	 * @param cause
	 */
	protected SystemException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Constructor for {@code SystemException} with a message.
	 * 
	 * @param message
	 */
	protected SystemException(String message) {
		super(message);
	}

	/**
	 * Constructor for {@code SystemException} with a root exception.
	 * @param cause
	 */
	protected SystemException(Throwable cause) {
		super(cause);
	}

	/**
	 * Tells if the specified exception is part of this causal chain.
	 *
	 * @param exType A {@code Class} extending {@code Throwable}
	 * @return {@code true} if the exception is found
	 */
	public boolean contains(final Class<?> exType) {
		return ExceptionUtils.indexOfType(this, exType) != -1;
	}
	
	/**
	 * Returns the root cause of this exception or this exception
	 * if the root cause does not exist.
	 */
	public Throwable getRootException() {
		Throwable rootCause = ExceptionUtils.getRootCause(this);
		return rootCause != null ? rootCause : this;
	}
	
	public void addMessageArgument(final Object argument) {
		messageArguments.add(argument);
	}
	
	public void addMessageArguments(final Object[] arguments) {
		// A null array adds nothing. Null elements are added as they are.
		for (int i = 0; arguments != null && i < arguments.length; i++) {
			addMessageArgument(arguments[i]);
		}
	}
	
	public Object[] getArguments() {
		// toArray gives a new array, so changing it leaves the stored arguments as they were.
		return messageArguments.toArray();
	}

	public String[] getCodes() {
		// This is the internal array, not a copy. Writing into it changes this exception's codes.
		return this.codes;
	}

	public String getDefaultMessage() {
		// The base form has no default message.
		return null;
	}
	
}
