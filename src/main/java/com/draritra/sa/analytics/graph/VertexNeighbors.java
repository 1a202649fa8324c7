/*
 * Records vertices reached from a source vertex, bucketed by distance from 0 up to a fixed
 * maximum, alongside one flat set of all of them. addVertex fills both structures.
 * getNeighborsWithinDistance unions buckets 0 through the requested distance into a new set.
 * toString prints the source followed by the flat set.
 */
package com.draritra.sa.analytics.graph;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class VertexNeighbors {
	private GraphVertex fSource;
	private int fMaxDistance;
	// Fast access structure for all neighbors
	private Set<GraphVertex> fNeighbors;
	// Conceptually, this is a map from {0, 1, ..., fMaxDistance} to sets
	private List<Set<GraphVertex>> fDistanceMap;

	/**
	 * maxDistance is fixed here, and the map gets maxDistance + 1 buckets; 3 gives buckets 0 to 3,
	 * and a negative value gives none.
	 */
	public VertexNeighbors(GraphVertex source, int maxDistance) {
		fSource = source;
		fNeighbors = Sets.newHashSet();

		// Simple method of getting empty distance map
		fDistanceMap = createEmptyDistanceMap(maxDistance);

		fMaxDistance = maxDistance;
	}

	/**
	 * A distance above the maximum throws IndexOutOfBoundsException from the list. A vertex added
	 * at several distances sits in each of those buckets but only once in the flat set.
	 */
	public void addVertex(int distance, GraphVertex vertex) {
		if (distance < 0) {
			throw new IllegalArgumentException("Distance must be at least 0");
		}
		if (vertex == null) {
			throw new IllegalArgumentException("Invalid vertex to add");
		}
		fNeighbors.add(vertex);
		// Indexing starts at 0
		fDistanceMap.get(distance).add(vertex);
	}

	/**
	 * Returns the internal set itself, so caller changes alter this object.
	 */
	public Set<GraphVertex> getAllNeighbors() {
		return fNeighbors;
	}

	public Set<GraphVertex> getNeighborsWithinDistance(int distance) {
		Set<GraphVertex> neighbors = Sets.newHashSet();
		// A distance above the maximum throws IndexOutOfBoundsException, and a negative distance
		// returns an empty set.
		for (int i = 0; i <= distance; i++) {
			// Distance i is in slot i
			for (GraphVertex vertex : fDistanceMap.get(i)) {
				neighbors.add(vertex);
			}
		}
		return neighbors;
	}
	
	private List<Set<GraphVertex>> createEmptyDistanceMap(int maxDistance) {
		List<Set<GraphVertex>> distanceMap = Lists.newArrayList();
		for (int i = 0; i <= maxDistance; i++) {
			distanceMap.add(Sets.newHashSet());
		}
		return distanceMap;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(fSource);
		builder.append(": ");
		for (GraphVertex neighbor : fNeighbors) {
			builder.append(neighbor);
			builder.append(" ");
		}
		return builder.toString();
	}

}
