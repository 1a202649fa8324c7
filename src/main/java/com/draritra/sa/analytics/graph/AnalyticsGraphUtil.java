package com.draritra.sa.analytics.graph;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods useful for generating AnalyticsGraph objects.
 */
public class AnalyticsGraphUtil {
  /**
   * Generates an Erdos-Renyi random graph with the specified number of nodes.
   * Self-loops are not allowed.
   *
   * @param nodes The number of nodes to include in the generated graph.
   * @param edgeProbability The probability of each edge in the graph
   * @param directed If true, the generated graph will be directed; if false,
   *          it will be undirected
   * @return A new UndirectedAnalyticsGraph if directed is false, or a
   *         DirectedAnalyticsGraph if directed is true.
   */
  public static AnalyticsGraph generateErdosRenyi(int nodes,
      double edgeProbability, boolean directed) {
    // Vertices are named "Node 0" to "Node n-1". A count of zero or less yields an empty graph.
    List<GraphVertex> nodeList = new ArrayList<>();
    for (int i = 0; i < nodes; ++i) {
      nodeList.add(new GraphVertex("Node " + i));
    }
    return generateErdosRenyi(nodeList, edgeProbability, directed);
  }

  /**
   * Generates an Erdos-Renyi random graph from a list of GraphVertex objects.
   * Self-loops are not allowed.
   *
   * @param nodeList The list of GraphVertex objects to use.
   * @param edgeProbability The probability of each edge in the graph.
   * @param directed If true, the generated graph will be directed; if false,
   *          it will be undirected
   * @return A new UndirectedAnalyticsGraph if directed is false, or a
   *         DirectedAnalyticsGraph if directed is true.
   */
  public static AnalyticsGraph generateErdosRenyi(List<GraphVertex> nodeList,
      double edgeProbability, boolean directed) {
    AnalyticsGraph g = directed ? new DirectedAnalyticsGraph() : new UndirectedAnalyticsGraph();
    for (GraphVertex s : nodeList) {
      g.addVertex(s);
    }
    // Pairs are built from vertexSet, so entries in nodeList that are equal collapse to one
    // vertex. Each ordered pair is tried independently, so 4 vertices give 12 trials.
    List<EdgeInfo> edges = getPairPermutations(Lists.newArrayList(g.vertexSet()));
    for (EdgeInfo e : edges) {
      // Math.random() is in [0, 1). A probability of 0 or less adds no edges, and 1 or more adds
      // every pair.
      if (Math.random() < edgeProbability) {
        g.addEdge(e.getSource(), e.getDestination());
      }
    }
    return g;
  }

  /**
   * Finds each of the N(N-1) permutations of node pairs in a vertex list,
   * where N is the size of the list.
   *
   * @param vertexList The list of vertices to find node pairs in.
   * @return A list of each node pair in the provided vertex list.
   */
  public static List<EdgeInfo> getPairPermutations(List<GraphVertex> vertexList) {
    List<EdgeInfo> possibleEdges = Lists.newArrayList();
    for (GraphVertex v1 : vertexList) {
      for (GraphVertex v2 : vertexList) {
        // This is a reference comparison, so only a vertex paired with the very same object is
        // skipped.
        if (v1 != v2) {
          possibleEdges.add(new EdgeInfo(v1, v2));
        }
      }
    }
    return possibleEdges;
  }

  /**
   * Finds each of the N(N-1)/2 combinations of node pairs in a vertex list,
   * where N is the size of the list.
   *
   * @param vertexList The list of vertices to find node pairs in.
   * @return A list of each node pair in the provided vertex list.
   */
  public static List<EdgeInfo> getPairCombinations(List<GraphVertex> vertexList) {
    List<EdgeInfo> possibleEdges = Lists.newArrayList();
    for (int i = 0; i < vertexList.size(); ++i) {
      // Starting j at i + 1 yields each unordered pair once, with no self-pairs, and with the
      // earlier list element as source. For example, 4 vertices give 6 pairs.
      for (int j = i + 1; j < vertexList.size(); ++j) {
        possibleEdges.add(new EdgeInfo(vertexList.get(i), vertexList.get(j)));
      }
    }
    return possibleEdges;
  }
}
