/*
 * Abstract base for named closures; it only adds a name-taking constructor over Functor.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.kb.lang.Functor;

public abstract class Closure<T> extends Functor<T> {

	private static final long serialVersionUID = 1L;

	protected Closure(String name) {
		super(name);
	}
}
