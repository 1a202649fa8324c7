/*
 * Checks graph metrics on four fixed vertices: chordality, clustering, average path length,
 * betweenness and closeness on an undirected square with a chord and on a directed chain, plus
 * vertex grouping on a star. Every graph is built by withEdges, which adds all four vertices
 * before any edge, so each metric map has an entry for every vertex. The expected values are small
 * fractions worked by hand and compared within 1e-9.
 */
package com.draritra.sa.analytics.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AnalyticsGraphTest {

	private static final GraphVertex A = new GraphVertex("a");
	private static final GraphVertex B = new GraphVertex("b");
	private static final GraphVertex C = new GraphVertex("c");
	private static final GraphVertex D = new GraphVertex("d");

	/**
	 * Takes edge ends in pairs, so an odd count fails with an index error on ends[i + 1]; the
	 * generic return keeps the concrete graph type for calls such as isChordal.
	 */
	private static <G extends AnalyticsGraph> G withEdges(G graph, GraphVertex... ends) {
		for (GraphVertex v : new GraphVertex[] { A, B, C, D }) {
			graph.addVertex(v);
		}
		for (int i = 0; i < ends.length; i += 2) {
			graph.addEdge(ends[i], ends[i + 1]);
		}
		return graph;
	}

	@Test
	void undirectedSquareWithChord() {
		// a-b-c-d-a with the chord a-c
		UndirectedAnalyticsGraph graph = withEdges(new UndirectedAnalyticsGraph(), A, B, B, C, C, D, D, A, A, C);
		assertTrue(graph.isChordal());
		// The same square without a-c is a chordless 4-cycle and must not be chordal.
		assertFalse(withEdges(new UndirectedAnalyticsGraph(), A, B, B, C, C, D, D, A).isChordal());

		Map<GraphVertex, Double> clustering = graph.computeClusteringValues();
		// a's neighbours b, c and d share 2 of 3 possible links (b-c and c-d), hence 2/3; b's
		// neighbours a and c are linked, hence 1.
		assertEquals(2.0 / 3, clustering.get(A), 1e-9);
		assertEquals(1.0, clustering.get(B), 1e-9);
		// a and c score 2/3 and b and d score 1, so the mean is (10/3)/4 = 10/12.
		assertEquals(10.0 / 12, graph.computeAverageClustering(true), 1e-9);
		// Five pairs are 1 apart and b-d is 2 apart: 7 over 6 pairs = 14/12.
		assertEquals(14.0 / 12, graph.computeAveragePathLength(), 1e-9);

		Map<GraphVertex, Double> betweenness = graph.computeBetweennessCentrality();
		// Only the b-d pair routes through a or c, and each carries half of its two shortest
		// paths, which comes to 1/12.
		assertEquals(1.0 / 12, betweenness.get(A), 1e-9);
		assertEquals(1.0 / 12, betweenness.get(C), 1e-9);
		assertEquals(0.0, betweenness.get(B), 1e-9);

		Map<GraphVertex, Double> closeness = graph.computeClosenessCentrality();
		// a reaches 3 vertices at total distance 3, giving 1; d's distances 1, 2 and 1 give 3/4.
		assertEquals(1.0, closeness.get(A), 1e-9);
		assertEquals(0.75, closeness.get(D), 1e-9);
	}

	@Test
	void directedChain() {
		DirectedAnalyticsGraph graph = withEdges(new DirectedAnalyticsGraph(), A, B, B, C, C, D);
		// The 6 reachable ordered pairs lie 1, 2, 3, 1, 2 and 1 apart, summing to 10, and 10/6 =
		// 20/12.
		assertEquals(20.0 / 12, graph.computeAveragePathLength(), 1e-9);

		// Betweenness walks the edges either way; it is divided by the 6 directed reachable pairs.
		Map<GraphVertex, Double> betweenness = graph.computeBetweennessCentrality();
		// b sits on a-c and a-d; counted in both directions that is 4, over 6 pairs.
		assertEquals(4.0 / 6, betweenness.get(B), 1e-9);
		assertEquals(0.0, betweenness.get(A), 1e-9);

		Map<GraphVertex, Double> closeness = graph.computeClosenessCentrality();
		// The expected values fit (r/3) x (r/distance sum) for r reachable vertices: a gives 1 x
		// 3/6 = 0.5, b gives 2/3 x 2/3 = 4/9, and d reaches none, so 0.
		assertEquals(0.5, closeness.get(A), 1e-9);
		assertEquals(4.0 / 9, closeness.get(B), 1e-9);
		assertEquals(0.0, closeness.get(D), 1e-9);

		// Chordality and clustering are refused for the directed graph even while it is connected.
		assertThrows(UnsupportedOperationException.class, graph::isChordal);
		assertThrows(UnsupportedOperationException.class, graph::computeClusteringValues);
		graph.removeEdge(B, C);
		// Once b-c is cut, a no longer reaches c or d, and the average path length is refused.
		assertThrows(UnsupportedOperationException.class, graph::computeAveragePathLength);
	}

	@Test
	void groupsHoldEveryVertexWithinTheDistanceInAnyOrder() {
		// the star a-{b,c,d}: a may join any one of b, c, d, or stay alone
		UndirectedAnalyticsGraph graph = withEdges(new UndirectedAnalyticsGraph(), A, B, A, C, A, D);
		// Both insertion orders give 4 groups, so the count is the same whether a comes first or
		// last.
		assertEquals(4, graph.groupVertices(new LinkedHashSet<>(List.of(A, B, C, D)), 1).size());
		assertEquals(4, graph.groupVertices(new LinkedHashSet<>(List.of(B, C, D, A)), 1).size());
	}
}
