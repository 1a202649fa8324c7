package com.draritra.sw.kb.lang;

/**
 * A Functor whose function(ctx) yields a Boolean.
 */
public abstract class Predicate extends Functor<Boolean> {
	private static final long serialVersionUID = 1L;

	/**
	 * Protected constructor
	 * 
	 * @param name
	 *            the name of the predicate can be null if it has no name.
	 */
	protected Predicate(String name) {
		super(name);
	}

}
