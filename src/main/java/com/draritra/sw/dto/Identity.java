package com.draritra.sw.dto;

import java.io.Serializable;

/**
 * 
 * A common supertype for all identity carrying objects.
 * 
 */
public interface Identity<T> extends Serializable {

	/**
	 * Implicitly static final; implementing classes still need their own serialVersionUID.
	 */
	long serialVersionUID = 1L;

	/**
	 * 
	 * Get identity
	 */
	T getId();

	/**
	 * 
	 * Set identity
	 */
	void setId(T id);

}
