package com.draritra.sa.analytics.graph;

import org.jgrapht.graph.DefaultEdge;

/**
 * An edge of an AnalyticsGraph. The graph sets both endpoints when the edge is added; this class
 * only opens them up as GraphVertex.
 */
public class GraphEdge extends DefaultEdge {
	private static final long serialVersionUID = 1L;

	public GraphEdge() {
	}

	@Override
	public GraphVertex getSource() {
		return (GraphVertex) super.getSource();
	}

	@Override
	public GraphVertex getTarget() {
		return (GraphVertex) super.getTarget();
	}
}
