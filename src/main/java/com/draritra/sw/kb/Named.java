package com.draritra.sw.kb;

import com.draritra.sw.dto.Identity;

/**
 * An identity that also has a name.
 *
 * @param <K>
 */
public interface Named<K> extends Identity<K> {
	/**
	 * NamedUtils.findByName throws NullPointerException if this returns null.
	 */
	String getName();
}
