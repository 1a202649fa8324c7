package com.draritra.sw.exception;

/**
 * TableQueryException exception class.
 *
 */
public class TableQueryException extends SystemException {

	/**
	 * Fixed serialization id. Changing it breaks reading instances serialized earlier. Codes for
	 * this type start with this class name, then the default code.
	 */
	private static final long serialVersionUID = -4372690270591234724L;

	/**
	 * Constructor for {@code TableQueryException}.
	 */
	public TableQueryException() {
		super();
	}
	
	/**
	 * Constructor for {@code TableQueryException} with a message and root exception.
	 * 
	 * @param message
	 * @param cause
	 */
	public TableQueryException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Constructor for {@code TableQueryException} with a message.
	 * 
	 * @param message
	 */
	public TableQueryException(String message) {
		super(message);
	}

	/**
	 * Constructor for {@code TableQueryException} with a root exception.
	 * @param cause
	 */
	public TableQueryException(Throwable cause) {
		super(cause);
	}
	
}
