/*
 * Keyed graph: each value maps to one Node, kept in insertion order by a LinkedHashMap, and each
 * edge is registered on both endpoint nodes so either side can see it.
 */
package com.draritra.sw.graph;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Graph<T> {
	private Map<T, Node<T>> fNodeMap = new LinkedHashMap<>();

	public Node<T> addNode(T node) {
		return fNodeMap.computeIfAbsent(node, Node::new);
	}

	/**
	 * Both values must already have nodes, since getNode returns null for unknown values; edges
	 * made here are always WEAK.
	 */
	public void addEdge(T parent, T child, Object object) {
		Node<T> parentNode = getNode(parent);
		Node<T> childNode = getNode(child);

		Edge<T> newEdge = new Edge<>(parentNode, childNode, object);

		parentNode.addEdge(newEdge);
		childNode.addEdge(newEdge);
	}

	public Node<T> getNode(T value) {
		return fNodeMap.get(value);
	}

	public Collection<Node<T>> getAllNodes() {
		return fNodeMap.values();
	}

	public void reset() {
		fNodeMap.values().forEach(Node::reset);
	}

	public Map<T, Node<T>> getNodeMap() {
		return fNodeMap;
	}
}
