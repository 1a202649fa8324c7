/*
 * Linear lookups over collections of Named items, each returning the first match in iteration
 * order or null when none matches.
 */
package com.draritra.sw.kb;

import java.util.Collection;
import java.util.regex.Pattern;

public class NamedUtils {

	public static <T extends Named<?>> T findByName(String name, Collection<T> col) {
		for (T t : col) {
			if (t.getName().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * The pattern is compiled on each call and must match the whole name, not just part of it.
	 */
	public static <T extends Named<?>> T findByPattern(String pattern, Collection<T> col) {
		Pattern p = Pattern.compile(pattern);

		for (T t : col) {
			if (p.matcher(t.getName()).matches()) {
				return t;
			}
		}
		return null;
	}

	public static <K, T extends Named<K>> T findById(K id, Collection<T> col) {
		for (T t : col) {
			if (t.getId().equals(id)) {
				return t;
			}
		}
		return null;
	}
}
