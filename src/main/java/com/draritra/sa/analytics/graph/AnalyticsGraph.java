package com.draritra.sa.analytics.graph;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Stack;
import java.util.function.Function;

import org.jgrapht.alg.CliqueMinimalSeparatorDecomposition;
import org.jgrapht.alg.ConnectivityInspector;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleDirectedGraph;
import org.jgrapht.graph.SimpleGraph;
import org.jgrapht.traverse.DepthFirstIterator;

/**
 * A simple, directed graph of GraphVertex objects.
 *
 * This class is abstract--instantiate DirectedAnalyticsGraph or
 * UndirectedAnalyticsGraph instead.
 */
public abstract class AnalyticsGraph extends SimpleDirectedGraph<GraphVertex, GraphEdge> {

  private static final long serialVersionUID = 1L;

  public AnalyticsGraph() {
    super(GraphEdge.class);
  }

  @Override
  public GraphEdge addEdge(GraphVertex source, GraphVertex destination) {
    return super.addEdge(source, destination);
  }

  @Override
  public GraphEdge removeEdge(GraphVertex source, GraphVertex destination) {
    return super.removeEdge(source, destination);
  }

  /**
   * Returns whether this graph is chordal.
   *
   * @return True if this graph is chordal, false otherwise.
   */
  public boolean isChordal() {
    // Chordality is checked on an undirected copy. A pair with edges in both directions becomes a
    // single undirected edge there.
    SimpleGraph<GraphVertex, DefaultEdge> temp = createUndirectedCopy();
    CliqueMinimalSeparatorDecomposition<GraphVertex, DefaultEdge> cliqueMSD = new CliqueMinimalSeparatorDecomposition<>(temp);
    return cliqueMSD.isChordal();
  }

  /**
   * Computes the average clustering of this graph.
   *
   * @param countZeros
   *          If true, vertices with a 0 clustering value will count towards the
   *          total when computing the average clustering. If false, they will
   *          not.
   * @return The average clustering value for the vertices of this graph.
   */
  public double computeAverageClustering(boolean countZeros) {
    double sum = 0;
    int count = 0;
    Map<GraphVertex, Double> clustering = computeClusteringValues();
    for (double value : clustering.values()) {
      if (!countZeros && value == 0) {
        continue;
      }
      ++count;
      sum += value;
    }

    // Guards against division by zero, for example on an empty graph, or when every value is 0 and
    // countZeros is false.
    if (count == 0) {
      return 0;
    }
    return sum / count;
  }

  /**
   * Computes the clustering value of each node in the graph.
   *
   * @return A map of vertices to clustering values.
   */
  public Map<GraphVertex, Double> computeClusteringValues() {
    Map<GraphVertex, Double> clusteringValues = Maps.newHashMap();
    Set<GraphVertex> vertices = this.vertexSet();
    for (GraphVertex vertex : vertices) {
      // Neighbors are the targets of outgoing edges only. Vertices with fewer than two neighbors
      // get 0.
      List<GraphVertex> neighbors = new ArrayList<>(getNeighbors(vertex));
      if (neighbors.size() < 2) {
        clusteringValues.put(vertex, 0D);
        continue;
      }
      int edgeCount = 0;
      // Each unordered neighbor pair is tested once, as source to destination in list order. For
      // example, 3 neighbors give 3 pairs, and 2 present edges give 2/3.
      List<EdgeInfo> possibleEdges = AnalyticsGraphUtil.getPairCombinations(neighbors);
      for (EdgeInfo edge : possibleEdges) {
        if (containsEdge(edge.getSource(), edge.getDestination())) {
          ++edgeCount;
        }
      }
      clusteringValues.put(vertex, edgeCount / (double) possibleEdges.size());
    }
    return clusteringValues;
  }

  /**
   * Computes the average path length of this graph.
   *
   * @throws UnsupportedOperationException
   *           If the graph is disconnected or has fewer than two vertices.
   *
   * @return The average path length of the graph.
   */
  public double computeAveragePathLength() {
    if (!isConnected()) {
      throw new UnsupportedOperationException("Cannot find average path length--graph is disconnected");
    }
    Set<GraphVertex> vertices = vertexSet();
    if (vertices.size() < 2) {
      throw new UnsupportedOperationException("Cannot find average path length--too few vertices");
    }
    double sum = 0;
    for (GraphVertex v : vertices) {
      Map<GraphVertex, Double> distances = findSingleSourceShortestPaths(v);
      for (double distance : distances.values()) {
        sum += distance;
      }
    }
    // Every ordered pair of distinct vertices contributes once to sum.
    int size = vertices.size();
    // Example: 3 vertices with distances totalling 8 give 8 / (3 * 2) ≈ 1.33.
    return sum / (size * (size - 1));
  }

  /**
   * Finds the shortest path of each reachable vertex in the graph from a given
   * starting vertex. The starting vertex itself maps to 0; every other
   * returned path length is finite and at least 1. This method uses
   * BFS to find the path distances, so DO NOT USE ON WEIGHTED GRAPHS.
   *
   * @param startVertex
   *          The vertex to start from.
   * @return A map of all vertices reachable by this vertex to the shortest path
   *         length from the source vertex to each vertex.
   */
  public Map<GraphVertex, Double> findSingleSourceShortestPaths(GraphVertex startVertex) {
    // Level-by-level BFS over outgoing edges. A vertex can be queued more than once in a level,
    // but only its first visit records a length, and that length is the shortest.
    Map<GraphVertex, Double> pathLengths = Maps.newHashMap();
    pathLengths.put(startVertex, 0D);
    double level = 0;
    List<GraphVertex> nextLevel = Lists.newArrayList(getNeighbors(startVertex));
    while (!nextLevel.isEmpty()) {
      ++level;
      List<GraphVertex> thisLevel = Lists.newArrayList(nextLevel);
      nextLevel.clear();
      for (GraphVertex v : thisLevel) {
        if (!pathLengths.containsKey(v)) {
          pathLengths.put(v, level);
          for (GraphVertex next : getNeighbors(v)) {
            if (!pathLengths.containsKey(next)) {
              nextLevel.add(next);
            }
          }
        }
      }
    }
    return pathLengths;
  }

  /**
   * This method is for use on unweighted graphs only--if edge weights are
   * provided, they will be ignored. Also be wary of performance if setting a
   * large maxDistance variable--a too large variable could end up causing this
   * method to perform a full breadth-first search.
   *
   * @param targetVertices
   *          The vertices that should be included in the vertex groups.
   * @param maxDistance
   *          The maximum distance in which vertices should be grouped.
   * @return The possible partitions of targetVertices into groups of vertices
   *         that lie within maxDistance of one another.
   */
  public Set<VertexSet> groupVertices(Set<GraphVertex> targetVertices, int maxDistance) {
    // buildNeighborMap throws IllegalArgumentException when targetVertices is empty.
    Map<GraphVertex, VertexNeighbors> neighbors = buildNeighborMap(targetVertices, maxDistance);
    return partition(targetVertices, neighbors);
  }

  /**
   * Computes the betweenness centrality of each vertex in the graph.
   * Betweenness centrality is a measure of how often a node appears in the
   * shortest path between all other nodes in a graph.
   *
   * @return The map of each vertex to its betweenness centrality value.
   */
  public Map<GraphVertex, Double> computeBetweennessCentrality() {
    // Brandes-style accumulation. edgesOf returns both incoming and outgoing edges, and w is taken
    // as the other endpoint, so this traversal ignores edge direction.
    Set<GraphVertex> vertexSet = vertexSet();
    Map<GraphVertex, Double> betweenness = Maps.newHashMap();
    for (GraphVertex vertex : vertexSet) {
      betweenness.put(vertex, 0D);
    }
    for (GraphVertex vertex : vertexSet) {
      Stack<GraphVertex> vertexStack = new Stack<>();
      Map<GraphVertex, List<GraphVertex>> p = buildPathMap(vertexSet);
      // sigma counts shortest paths from the source, starting at 1 for the source and 0 elsewhere.
      // d holds BFS distance, starting at 0 for the source and -1 for unvisited vertices.
      Map<GraphVertex, Integer> sigma = buildVertexMapping(vertexSet, vertex, 0, 1);
      Map<GraphVertex, Integer> d = buildVertexMapping(vertexSet, vertex, -1, 0);
      Queue<GraphVertex> q = new LinkedList<>();
      q.add(vertex);
      while (!q.isEmpty()) {
        GraphVertex v = q.poll();
        // Vertices are pushed in BFS order, so popping yields the farthest first. Each delta(w) is
        // therefore complete before it is passed on to w's predecessors.
        vertexStack.push(v);
        for (GraphEdge edge : edgesOf(v)) {
          GraphVertex w = edge.getSource();
          if (w.equals(v)) {
            w = edge.getTarget();
          }
          if (d.get(w) < 0) {
            q.add(w);
            d.put(w, d.get(v) + 1);
          }
          // Every predecessor one level closer adds its path count to w and is recorded in p for
          // the backward pass.
          if (d.get(w) == d.get(v) + 1) {
            sigma.put(w, sigma.get(w) + sigma.get(v));
            p.get(w).add(v);
          }
        }
      }
      Map<GraphVertex, Double> delta = Maps.newHashMap();
      for (GraphVertex v : vertexSet) {
        delta.put(v, 0D);
      }
      while (!vertexStack.isEmpty()) {
        GraphVertex w = vertexStack.pop();
        double sigmaW = (double) sigma.get(w);
        double deltaW = delta.get(w);
        for (GraphVertex v : p.get(w)) {
          double temp = delta.get(v) + (sigma.get(v) / sigmaW) * (1 + deltaW);
          delta.put(v, temp);
        }
        // The source is not credited for paths that start at itself.
        if (!w.equals(vertex)) {
          betweenness.put(w, betweenness.get(w) + deltaW);
        }
      }
    }
    // Divides every value by the number of ordered (source, reachable target) pairs.
    Map<GraphVertex, Double> result = normalizeBetweennessValues(betweenness);
    return result;
  }

  /**
   * Computes the closeness centrality of each vertex in the graph.
   *
   * @return The closeness value of each vertex.
   */
  public abstract Map<GraphVertex, Double> computeClosenessCentrality();

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(vertexSet());
    // Without a start vertex, DepthFirstIterator visits every vertex, including those in other
    // components. Each visit scans all vertices, so the output costs quadratic time.
    DepthFirstIterator<GraphVertex, GraphEdge> iterator = new DepthFirstIterator<>(this);
    builder.append("\n");
    while (iterator.hasNext()) {
      GraphVertex vertex = iterator.next();
      builder.append(String.format("%s has an outgoing edge to: ", vertex));
      for (GraphVertex other : this.vertexSet()) {
        if (this.containsEdge(vertex, other)) {
          builder.append(String.format("%s ", other));
        }
      }
      builder.append("\n");
    }

    return builder.toString();
  }

  /**
   * Computes the closeness centrality of each vertex in the graph.
   *
   * @param scoreNormalizer
   *          The Function that contains the method to calculate the closeness
   *          centrality normalizer.
   * @return A map of each vertex contained within the graph to its closeness
   *         centrality.
   */
  protected Map<GraphVertex, Double> computeClosenessCentrality(Function<Integer, Double> scoreNormalizer) {
    Map<GraphVertex, Double> result = Maps.newHashMap();
    Set<GraphVertex> vertices = vertexSet();
    for (GraphVertex vertex : vertices) {
      Map<GraphVertex, Double> distances = findSingleSourceShortestPaths(vertex);
      double distanceSum = distances.values().stream().reduce(0D, Double::sum);
      // Vertices that reach nothing have a distance sum of 0 and get 0 instead of a division by
      // zero. distances.size() counts the vertex itself. For example, reaching 3 vertices at
      // distances 1, 1 and 2 passes 4 to the normalizer, and the sum is 4.
      if (distanceSum > 0 && vertices.size() > 1) {
        double normalizer = scoreNormalizer.apply(distances.size());
        result.put(vertex, normalizer / distanceSum);
      } else {
        result.put(vertex, 0D);
      }
    }
    return result;
  }

  protected boolean isConnected() {
    ConnectivityInspector<GraphVertex, GraphEdge> connectivityInspector =
        new ConnectivityInspector<>(this);
    return connectivityInspector.isGraphConnected();
  }

  /**
   * The result is a set, so parallel entries collapse. Only outgoing edges are followed.
   */
  private Set<GraphVertex> getNeighbors(GraphVertex startVertex) {
    Set<GraphVertex> result = Sets.newHashSet();
    for (GraphEdge other : outgoingEdgesOf(startVertex)) {
      result.add(other.getTarget());
    }
    return result;
  }

  private static Map<GraphVertex, List<GraphVertex>> buildPathMap(
      Set<GraphVertex> vertices) {
    Map<GraphVertex, List<GraphVertex>> mapping = Maps.newHashMap();
    for (GraphVertex vertex : vertices) {
      mapping.put(vertex, Lists.newArrayList());
    }
    return mapping;
  }

  /**
   * Gives matchValue to the vertex equal to match and otherValue to all the others.
   */
  private static Map<GraphVertex, Integer> buildVertexMapping(
      Set<GraphVertex> vertices, GraphVertex match, int otherValue,
      int matchValue) {
    Map<GraphVertex, Integer> mapping = Maps.newHashMap();
    for (GraphVertex vertex : vertices) {
      mapping.put(vertex, vertex.equals(match) ? matchValue : otherValue);
    }
    return mapping;
  }

  /**
   * Updates raw in place and returns it. When no vertex reaches any other, the values are left
   * unchanged.
   */
  private Map<GraphVertex, Double> normalizeBetweennessValues(
      Map<GraphVertex, Double> raw) {
    int paths = 0;
    for (GraphVertex vertex : vertexSet()) {
      paths += findSingleSourceShortestPaths(vertex).size() - 1;
    }
    if (paths == 0) {
      return raw;
    }
    for (Map.Entry<GraphVertex, Double> entry : raw.entrySet()) {
      raw.put(entry.getKey(), entry.getValue() / paths);
    }
    return raw;
  }

  private SimpleGraph<GraphVertex, DefaultEdge> createUndirectedCopy() {
    SimpleGraph<GraphVertex, DefaultEdge> temp = new SimpleGraph<>(DefaultEdge.class);
    for (GraphVertex vertex : vertexSet()) {
      temp.addVertex(vertex);
    }
    for (GraphEdge edge : edgeSet()) {
      temp.addEdge(edge.getSource(), edge.getTarget());
    }
    return temp;
  }

  private Map<GraphVertex, VertexNeighbors> buildNeighborMap(
      Set<GraphVertex> vertices, int maxDistance) {
    if (vertices.size() == 0) {
      throw new IllegalArgumentException();
    }
    Map<GraphVertex, VertexNeighbors> neighborMap = Maps.newHashMap();
    for (GraphVertex vertex : vertices) {
      Queue<GraphVertex> queue = new LinkedList<>();
      queue.add(vertex);
      VertexNeighbors neighbors = new VertexNeighbors(vertex, maxDistance);
      for (int depth = 0; !queue.isEmpty() && depth <= maxDistance; ++depth) {
        for (int levelSize = queue.size(); levelSize > 0; --levelSize) {
          GraphVertex current = queue.poll();
          neighbors.addVertex(depth, current);
          for (GraphVertex nextVertex : getNeighbors(current)) {
            if (!neighbors.getAllNeighbors().contains(nextVertex)) {
              queue.add(nextVertex);
            }
          }
        }
      }
      neighborMap.put(vertex, neighbors);
    }
    return neighborMap;
  }

  /**
   * Starts from one empty family. Each vertex then either joins an existing subset it is
   * compatible with or starts its own singleton, so the number of families can grow very quickly
   * with the vertex count.
   */
  private Set<VertexSet> partition(Set<GraphVertex> vertices,
      Map<GraphVertex, VertexNeighbors> neighborMap) {
    Set<VertexSet> partitions = Sets.newHashSet();
    partitions.add(new VertexSet());
    Queue<GraphVertex> queue = new LinkedList<>(vertices);
    while (!queue.isEmpty()) {
      GraphVertex currentVertex = queue.poll();
      Set<VertexSet> newPartitions = Sets.newHashSet();
      for (VertexSet partition : partitions) {
        Set<VertexSet> additions = buildOn(partition, currentVertex, neighborMap);
        newPartitions = addSets(newPartitions, additions);
      }
      partitions = newPartitions;
    }
    return partitions;
  }

  private Set<VertexSet> buildOn(VertexSet vertexSet, GraphVertex vertex,
      Map<GraphVertex, VertexNeighbors> neighborMap) {
    Set<VertexSet> newVertexSet = Sets.newHashSet();
    for (ImmutableSet<GraphVertex> subset : vertexSet.getSetFamily()) {
      // A subset accepts the vertex only if every member is in that vertex's neighbor set. Only
      // the new vertex's set is consulted.
      if (verifySubset(subset, vertex, neighborMap)) {
        Set<GraphVertex> subsetWithNewElement = Sets.newHashSet(subset);
        subsetWithNewElement.add(vertex);
        VertexSet setFamily = vertexSet.copyAndReplace(subset, subsetWithNewElement);
        newVertexSet.add(setFamily);
      }
    }
    Set<GraphVertex> ownSet = Sets.newHashSet();
    ownSet.add(vertex);
    newVertexSet.add(vertexSet.copyAndAdd(ownSet));
    return newVertexSet;
  }

  private boolean verifySubset(Set<GraphVertex> vertexSet,
      GraphVertex newVertex,
      Map<GraphVertex, VertexNeighbors> neighborMap) {
    VertexNeighbors neighbors = neighborMap.get(newVertex);
    for (GraphVertex vertexToCheck : vertexSet) {
      if (!neighbors.getAllNeighbors().contains(vertexToCheck)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns a new set and leaves both inputs unchanged.
   */
  private Set<VertexSet> addSets(Set<VertexSet> first, Set<VertexSet> second) {
    Set<VertexSet> newSet = new HashSet<>(first);
    newSet.addAll(second);
    return newSet;
  }

}
