package com.draritra.sa.analytics.common.model;

/**
 * Exception thrown when we fail to deserialize the {@link CompoundModel} from
 * Glide's underlying database.
 * 
 */
public class CompoundModelDeserializationException extends MetricException {

	/**
	 * Extends MetricException, so handlers catching MetricException also receive deserialization
	 * failures.
	 */
	private static final long serialVersionUID = 1L;

	public CompoundModelDeserializationException() {
	}

	public CompoundModelDeserializationException(String message, Throwable cause) {
		super(message, cause);
	}

	public CompoundModelDeserializationException(String message) {
		super(message);
	}

	public CompoundModelDeserializationException(Throwable cause) {
		super(cause);
	}

}
