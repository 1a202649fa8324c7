/*
 * A pair with final fields whose equality and hash come from both values, so pairs work as map
 * keys or set members when their values do.
 */
package com.draritra.sa.analytics.common.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values kept together, such as the source and target of an edge.
 */
public class Pair<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final A fFirst;
	private final B fSecond;

	public Pair(A first, B second) {
		fFirst = first;
		fSecond = second;
	}

	public A getFirst() {
		return fFirst;
	}

	public B getSecond() {
		return fSecond;
	}

	@Override
	public boolean equals(Object o) {
		// Also false for null. The type parameters play no part, so Pair("a", 1) equals any other
		// Pair holding "a" and 1.
		if (!(o instanceof Pair))
			return false;
		Pair<?, ?> other = (Pair<?, ?>) o;
		return Objects.equals(fFirst, other.fFirst) && Objects.equals(fSecond, other.fSecond);
	}

	@Override
	public int hashCode() {
		return Objects.hash(fFirst, fSecond);
	}

	@Override
	public String toString() {
		return "(" + fFirst + ", " + fSecond + ")";
	}
}
