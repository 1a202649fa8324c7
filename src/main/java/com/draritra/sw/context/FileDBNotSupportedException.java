/*
 * Unchecked exception that the paged list throws for List operations it rejects, carrying a
 * message, a cause or both.
 */
package com.draritra.sw.context;

public class FileDBNotSupportedException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;

	public FileDBNotSupportedException(String msg) {
		super(msg);
	}
	
	public FileDBNotSupportedException(String msg, Throwable ex) {
		super(msg, ex);
	}
	
	public FileDBNotSupportedException(Throwable ex) {
		super(ex);
	}

}
