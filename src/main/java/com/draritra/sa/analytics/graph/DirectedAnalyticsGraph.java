/*
 * Specializes the analytics graph for directed edges. Chordality and clustering requests throw
 * UnsupportedOperationException. Average path length is computed on an undirected copy after the
 * connectivity and size checks. Closeness centrality passes its own distance function to the
 * inherited overload.
 */
package com.draritra.sa.analytics.graph;

import java.util.Map;
import java.util.Set;

public class DirectedAnalyticsGraph extends AnalyticsGraph {
	private static final long serialVersionUID = 1L;

	@Override
	public boolean isChordal() {
		throw new UnsupportedOperationException("Checking for chordality is not valid for directed graphs");
	}
	
	@Override
	public double computeAveragePathLength() {
		if (!isConnected()) {
			throw new UnsupportedOperationException("Cannot find average path length--graph is disconnected");
		}
		
		Set<GraphVertex> vertices = vertexSet();
		if (vertices.size() < 2) {
			throw new UnsupportedOperationException("Cannot find average path length--too few vertices");
		}
		
		// Edge direction is ignored from here on, because the undirected copy stores each edge in
		// both directions.
		UndirectedAnalyticsGraph newUndirected = UndirectedAnalyticsGraph.copyOf(this);
		return newUndirected.computeAveragePathLength();
	}

	@Override
	public Map<GraphVertex, Double> computeClusteringValues() {
		throw new UnsupportedOperationException("Clustering algorithms are not defined for directed graphs");
	}

	@Override
	public Map<GraphVertex, Double> computeClosenessCentrality() {
		// The function maps a distance to (distance − 1)² / (n − 1); for example, 5 vertices and
		// distance 3 give 4 / 4 = 1.0.
		return computeClosenessCentrality(distance -> Math.pow(distance - 1.0, 2.0) / (vertexSet().size() - 1.0));
	}

}
