/*
 * Checks CausalGraph: duplicate pairs collapse, topological order follows each edge, path search
 * finds every route, and reduce keeps the chosen vertices but refuses a cycle.
 */
package com.draritra.sa.analytics.common.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sa.analytics.common.model.Pair;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.List;

import org.jgrapht.graph.DefaultEdge;
import org.junit.jupiter.api.Test;

class CausalGraphTest {

	@Test
	void buildsSortsFindsPathsAndReduces() {
		CausalGraph<String, DefaultEdge> graph = CausalGraph.createCausalGraph(Arrays.asList(
				new Pair<>("db", "app"), new Pair<>("app", "web"), new Pair<>("db", "web"),
				new Pair<>("web", "lb"), new Pair<>("db", "app")));
		// Five pairs but four edges: the repeated db to app pair adds no second edge.
		assertEquals(4, graph.edgeSet().size());

		List<String> order = graph.topoSort();
		assertTrue(order.indexOf("db") < order.indexOf("app"));
		assertTrue(order.indexOf("app") < order.indexOf("web"));
		assertTrue(order.indexOf("web") < order.indexOf("lb"));

		List<List<String>> paths = graph.findAllPaths("db", "lb");
		assertEquals(2, paths.size());
		assertTrue(paths.contains(Arrays.asList("db", "app", "web", "lb")));
		assertTrue(paths.contains(Arrays.asList("db", "web", "lb")));

		// Reducing to db and lb removes app and web but keeps what they connected, so the routes
		// through them become the single direct edge db to lb.
		graph.reduce(ImmutableSet.of("db", "lb"));
		assertEquals(ImmutableSet.of("db", "lb"), graph.vertexSet());
		assertEquals(Arrays.asList(new Pair<>("db", "lb")), graph.getEdges());
	}

	@Test
	void reduceRefusesACycle() {
		CausalGraph<String, DefaultEdge> graph = CausalGraph.createCausalGraph(Arrays.asList(
				new Pair<>("a", "b"), new Pair<>("b", "c"), new Pair<>("c", "a")));
		// The three pairs form the loop a, b, c, so reduce throws instead of returning.
		assertThrows(IllegalArgumentException.class, () -> graph.reduce(ImmutableSet.of("a")));
	}
}
