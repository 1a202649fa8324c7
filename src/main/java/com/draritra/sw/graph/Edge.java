/*
 * Directed link from a parent node to a child node, carrying an arbitrary data payload, a strength
 * and two traversal flags. Nothing in this class clears the visited or queued flags once set.
 * getKindredNode lets a traversal cross an edge from either end.
 */
package com.draritra.sw.graph;

import java.util.Arrays;
import java.util.List;

public class Edge<T> {

	public enum EdgeStrength {

		WEAK(1),
		STRONG(2),
		STRONG_REVERSE(3);

		private int fIndex;

		EdgeStrength(final int index) { fIndex = index; }

		public int getIndex() { return fIndex; }

		@Override
		public String toString() { return name(); }

		/**
		 * Linear search over the constants; an index outside 1 to 3 yields null rather than an
		 * exception.
		 */
		public static EdgeStrength getValueFromIndex(int index) {
			for (final EdgeStrength edgeStrength : values()) {
				if (index == edgeStrength.getIndex()) {
					return edgeStrength;
				}
			}
			return null;
		}
	}

	private Node<T> fParentNode;
	private Node<T> fChildNode;
	private boolean fIsVisited;
	private boolean fQueued;
	private EdgeStrength fEdgeStrength;
	private Object data;

	public Edge(final Node<T> parentNode, final Node<T> childNode, final Object data) {
		this(parentNode, childNode, data, EdgeStrength.WEAK);
	}

	public Edge(final Node<T> parentNode, final Node<T> childNode, final Object data, final EdgeStrength edgeStrength) {
		fParentNode = parentNode;
		fChildNode = childNode;
		this.data = data;
		fEdgeStrength = edgeStrength;
	}

	public Node<T> parentNode() { return fParentNode; }

	public Node<T> childNode() { return fChildNode; }

	public boolean isVisited() { return fIsVisited; }

	public void visit() { fIsVisited = true; }

	public boolean isQueued() { return fQueued; }

	public void queue() { fQueued = true; }

	@SuppressWarnings("unchecked")
	public <D> D data() {
		return (D) data;
	}

	@Override
	public String toString() { return fParentNode + "-->" + fChildNode; }

	public EdgeStrength getEdgeType() {
		return fEdgeStrength;
	}

	public List<Node<T>> nodes() {
		return Arrays.asList(fChildNode, fParentNode);
	}

	/**
	 * Compares by identity; any node other than the parent, including one not on this edge, gets
	 * the parent back. Example: for A-->B, passing B or C returns A.
	 */
	public Node<T> getKindredNode(final Node<T> node) {
		return fParentNode == node ? fChildNode : fParentNode;
	}
}
