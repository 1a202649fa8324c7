package com.draritra.sw.graph;

import static java.util.stream.Collectors.toList;

import java.util.ArrayList;
import java.util.List;

import com.draritra.sw.graph.Edge.EdgeStrength;

/**
 * Graph vertex that stores every incident edge, in and out alike, plus lists split by strength so
 * strong-edge queries skip weak ones. It also holds traversal state: a visited flag, an index that
 * is -1 until set, and a visit counter. reset clears the flag and index but keeps the counter and
 * leaves edge flags untouched.
 */
public class Node<T> {
	private T fItem;
	private int fIndex = -1;
	private List<Edge<T>> fEdges;
	private List<Edge<T>> fStrongEdges = new ArrayList<>();
	private List<Edge<T>> fWeakEdges = new ArrayList<>();
	private boolean fIsVisited;
	private int fVisitedCount = 0;

	public Node(final T node) {
		fItem = node;
		fEdges = new ArrayList<>();
	}

	public T item() { return fItem; }

	/**
	 * Any strength other than WEAK, STRONG_REVERSE included, goes to the strong list.
	 */
	public void addEdge(Edge<T> newEdge) {
		fEdges.add(newEdge);
		if (newEdge.getEdgeType() != EdgeStrength.WEAK) {
			fStrongEdges.add(newEdge);
		} else {
			fWeakEdges.add(newEdge);
		}
	}

	public List<Edge<T>> edges() { return  fEdges; }

	/**
	 * Note, that we are not eliminating STRONG_REVERSE edges.
	 * @return
	 */
	public List<Edge<T>> strongInEdges() {
		// STRONG_REVERSE flips direction, so such an edge counts as incoming at its parent.
		// Example: for A-->B STRONG this is an in-edge of B; for A-->B STRONG_REVERSE, of A.
		return fStrongEdges.stream().filter(e -> (e.childNode() == this && e.getEdgeType() != EdgeStrength.STRONG_REVERSE)
				|| (e.parentNode() == this && e.getEdgeType() == EdgeStrength.STRONG_REVERSE))
						.collect(toList());
	}

	/**
	 * Note, that we are not eliminating STRONG_REVERSE edges.
	 * @return
	 */
	public List<Edge<T>> notVisitedStrongInEdges() {
		return fStrongEdges.stream().filter(e -> !e.isVisited() && ((e.childNode() == this && e.getEdgeType() != EdgeStrength.STRONG_REVERSE)
				|| (e.parentNode() == this && e.getEdgeType() == EdgeStrength.STRONG_REVERSE)))
				.collect(toList());
	}

	public List<Edge<T>> inEdges() {
		return fEdges.stream().filter(e -> e.childNode() == this).collect(toList());
	}

	public List<Edge<T>> outEdges() {
		return fEdges.stream().filter(e -> e.parentNode() == this).collect(toList());
	}

	/**
	 * Edges neither visited nor queued, regardless of direction.
	 */
	public List<Edge<T>> freshEdges() {
		return fEdges.stream().filter(e -> !e.isVisited() && !e.isQueued()).collect(toList());
	}

	public boolean isVisited() {
		return fIsVisited;
	}

	public void visit() {
		fIsVisited = true;
		fVisitedCount++;
	}

	public int getVisitedCount() {
		return fVisitedCount;
	}

	public int index() {
		return fIndex;
	}

	public void setIndex(int fNewIndex) {
		this.fIndex = fNewIndex;
	}

	@Override
	public String toString() {
		return "" + fItem;
	}

	public int getIndex() {
		return fIndex;
	}

	/**
	 * Marks visited, bumps the counter and records the index in one step.
	 */
	public void visit(final int i) {
		visit();
		setIndex(i);
	}

	public void reset() {
		fIsVisited = false;
		fIndex = -1;
	}
}
