/*
 * Wraps a string label as a graph vertex whose equality, hash and text are all that label, so
 * vertices with equal labels are interchangeable in hash-based sets and maps.
 */
package com.draritra.sa.analytics.graph;

public class GraphVertex implements Cloneable {
	private String fRepresentation;
	
	public GraphVertex() {
		fRepresentation = "";
	}
	
	public GraphVertex(String representation) {
		fRepresentation = representation;
	}
	
	@Override
	public int hashCode() {
		return fRepresentation.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GraphVertex other = (GraphVertex) obj;
		if (fRepresentation == null) {
			if (other.fRepresentation != null)
				return false;
			else return true;
		}
		return fRepresentation.equals(other.fRepresentation);
	}
	
	@Override
	public String toString() {
		return fRepresentation;
	}

	@Override
	public GraphVertex clone() {
		try {
			// The clone shares the same label string; the catch exists only because super.clone
			// declares a checked exception, which Cloneable prevents.
			return (GraphVertex) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}
}
