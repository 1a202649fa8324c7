/*
 * Models undirected edges by storing each edge as two opposite directed edges. addEdge and
 * removeEdge act on both directions and return the result for the direction given.
 */
package com.draritra.sa.analytics.graph;

import java.util.Map;

public class UndirectedAnalyticsGraph extends AnalyticsGraph {
	private static final long serialVersionUID = 1L;

	@Override
	public GraphEdge addEdge(GraphVertex source, GraphVertex destination) {
		super.addEdge(destination, source);
		return super.addEdge(source, destination);
	}
	
	@Override
	public GraphEdge removeEdge(GraphVertex source, GraphVertex destination) {
		super.removeEdge(destination, source);
		return super.removeEdge(source, destination);
	}
	
	@Override
	public Map<GraphVertex, Double> computeClosenessCentrality() {
		// Every distance maps to the same value n − 1, so 6 vertices give 5.0 for each distance.
		return computeClosenessCentrality(distance -> vertexSet().size() - 1.0);
	}
	
	/**
	 * Vertices are added first so every edge's endpoints exist. Each source edge then passes
	 * through the overridden addEdge, which adds both directions.
	 */
	public static UndirectedAnalyticsGraph copyOf(AnalyticsGraph graph) {
		UndirectedAnalyticsGraph copy = new UndirectedAnalyticsGraph();
		for (GraphVertex vertex : graph.vertexSet()) {
			copy.addVertex(vertex);
		}
		for (GraphEdge edge : graph.edgeSet()) {
			copy.addEdge(edge.getSource(), edge.getTarget());
		}
		return copy;
	}

}
