/*
 * Keeps a directed graph of string-named vertices built from source/target pairs, and adds queries
 * and in-place rewrites on top of JGraphT's DefaultDirectedGraph. createCausalGraph builds the
 * graph from a pair list, and getEdges turns it back into pairs. topoSort, findAllPaths and
 * findAllNodes walk the graph by depth-first search. connectSubGraphs and reduce change it in
 * place. topoSort and getEdges cast each vertex to String, so they throw ClassCastException unless
 * the vertices are Strings.
 */
package com.draritra.sa.analytics.common.query;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.draritra.sa.analytics.common.model.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jgrapht.alg.ConnectivityInspector;
import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

public class CausalGraph<V, E> extends DefaultDirectedGraph<V, E> {
	private static final long serialVersionUID = 1L;

	public CausalGraph(Class<? extends E> edgeClass) {
		super(edgeClass);
	}
	
	
	/**
	 * Returns vertices in reverse DFS finishing order: a vertex is put at the front only after
	 * everything reachable from it is placed, so in an acyclic graph every edge source comes
	 * before its target. Example: with edges a->b and b->c the result is [a, b, c], whichever
	 * vertex the loop starts from. With a cycle each vertex still appears once, but some edge
	 * points backwards.
	 */
	public List<String>  topoSort() {
		LinkedList<String> sortedVertices = Lists.newLinkedList();
		// The visited set is shared by all start vertices, so each vertex is emitted exactly once.
		Set<V> visitedVertices = Sets.newHashSet();
		for (V v: vertexSet()) {
			topoSortDfs(v, visitedVertices, sortedVertices);
		}
		return sortedVertices;
	}
	
	private void topoSortDfs(V vertex,  Set<V> visitedVertices, LinkedList<String> sortedVertices) {
		// add returns false for a vertex that was already visited, which stops the recursion and
		// keeps cycles from recursing forever.
		if (!visitedVertices.add(vertex)) {
			return;
		}
		
		for (Iterator<E> iterator = outgoingEdgesOf(vertex).iterator(); iterator.hasNext();) {
			E r = iterator.next();
			V target = getEdgeTarget(r);
			topoSortDfs(target, visitedVertices, sortedVertices);
		}
		
		// Prepending only after all children are done is what turns the post-order into a
		// topological order.
		sortedVertices.addFirst((String)vertex);
	}
	
	/**
	 * Produces one Pair per edge, source first, in the iteration order of the graph's edge set.
	 */
	public List<Pair<String, String>> getEdges() {
		List<Pair<String, String>> edges = Lists.newArrayList();
		for (Iterator<E> iterator = edgeSet().iterator(); iterator.hasNext();) {
			E r = iterator.next();
			V source = getEdgeSource(r);
			V target = getEdgeTarget(r);
			Pair<String, String> pair = new Pair<String, String>((String)source, (String)target);
			edges.add(pair);
		}
		return edges;
	}
	
	/**
	 * Example: [(a,b),(a,b),(b,c)] gives vertices a, b and c with two edges; the containsVertex
	 * and containsEdge checks make repeated pairs harmless.
	 */
	public static CausalGraph<String, DefaultEdge> createCausalGraph(List<Pair<String, String>> edges) {
		CausalGraph<String, DefaultEdge> serviceGraph = new CausalGraph<String, DefaultEdge>(DefaultEdge.class);
		for (Pair<String, String> pair: edges) {
			String source = pair.getFirst();
			if (!serviceGraph.containsVertex(source)) {
				serviceGraph.addVertex(source);
			}
			
			String target = pair.getSecond();
			if (!serviceGraph.containsVertex(target)) {
				serviceGraph.addVertex(target);
			}
			
			if (!serviceGraph.containsEdge(source, target)) {
				serviceGraph.addEdge(source, target);
			}
		}
		
		return serviceGraph;
	}
	
	/**
	 * Collects every simple path from source to target as an ordered vertex list; the
	 * LinkedHashSet keeps the route in order and gives fast membership checks that stop the search
	 * revisiting a vertex. If source equals target, the result is the single path [source].
	 */
	public List<List<V>> findAllPaths(V source, V target) {
		List<List<V>> paths = new ArrayList<List<V>>();
		findPath(source, target, new LinkedHashSet<V>(), paths);
		return paths;
	}
	
	/**
	 * Returns the union of vertices that lie on any simple path from source to target, and an
	 * empty set if the target can't be reached. Example: with a->b->d and a->c, going from a to d
	 * gives {a, b, d}; c is left out because no path through it reaches d.
	 */
	public Set<V> findAllNodes(V source, V target) {
		Set<V> nodes = new HashSet<V>();
		findNodes(source, target, new HashSet<V>(), nodes);
		return nodes;
	}
	public void connectSubGraphs() {
		// connectedSets ignores edge direction, so each set is a weakly connected component; the
		// sets are computed before the extra vertex is added, so that vertex belongs to none of
		// them.
		List<Set<V>> connectedSets =  new ConnectivityInspector(this).connectedSets();
		if (connectedSets.size() < 2) {
			return;
		}
		
		// The linking vertex is the string "dummyNode" cast to V.
		V dummyNode = (V)"dummyNode";
		addVertex(dummyNode);
		for (Set<V> set: connectedSets) {
			for (V v: set) {
				// Only the first vertex with no outgoing edge in each component is linked, so each
				// component gets at most one edge into the linking vertex. A component in which
				// every vertex has an outgoing edge gets no edge and stays separate.
				if (outDegreeOf(v) == 0) {
					addEdge(v,  dummyNode);
					break;
				}
			}
		}
	}
	
	/**
	 * Keeps only requiredVertices and gives each one an edge from each nearest required ancestor,
	 * meaning one reached through a path whose inner vertices are all non-required. A cycle makes
	 * it throw before anything changes. Required vertices that are not in the graph end up
	 * isolated.
	 */
	public void reduce(Set<V> requiredVertices) throws IllegalArgumentException {
		CycleDetector<V, E> cycleDetector = new CycleDetector<V, E>(this);
		if (cycleDetector.detectCycles()) { throw new IllegalArgumentException("Graph has cycles"); }

		// create a map between all vertices to its set of ancestors it (this could be expanded to other relations as well)
        Map<V, Set<V>> vertexAncestorMap = createVertexAncestorMap();

		// closure
		boolean updated;
		// Each pass replaces every non-required ancestor with that ancestor's current ancestor set
		// and keeps the required ones; passes repeat until one finds nothing to replace. Because
		// there is no cycle, replacement moves toward source vertices, whose sets are empty, so
		// the loop ends. Example: for a->x->b with required {a,b}, b's set {x} becomes {a} in the
		// first pass, and the second pass changes nothing.
		do {
			updated = false;

			for (V vertex : vertexSet()) {
				Set<V> ancestors = vertexAncestorMap.get(vertex);
				Set<V> updatedAncestors = new HashSet<V>();
				if (ancestors != null && !ancestors.isEmpty()) {
					for (V ancestor : ancestors) {
						if (!requiredVertices.contains(ancestor)) {
							// Sets are replaced in the map during the pass, so vertices handled
							// later in the same pass may already see an ancestor's rewritten set.
							updatedAncestors.addAll(vertexAncestorMap.get(ancestor));
							updated = true;
						} else {
							updatedAncestors.add(ancestor);
						}
					}
				}

				// update vertex's ancestor closure
				vertexAncestorMap.put(vertex, updatedAncestors);
			}

		} while (updated);

		// delete all non required vertices
		Iterator<V> it = vertexAncestorMap.keySet().iterator();
		while (it.hasNext()) {
			V key = it.next();
			if (!requiredVertices.contains(key)) {
				it.remove();
			}
		}

		// build the required vertices (with remained ancestors) one by one, and add their correct ancestors as tranitivity connections
		Set<E> copy = new HashSet<E>();
		// Edges and vertices are copied into separate sets first, so the removals don't iterate
		// the graph's own live sets while those sets shrink.
		for (E edge : edgeSet()) {
			copy.add(edge);
		}
		removeAllEdges(copy);

		Set<V> vcopy = new HashSet<V>();
		for (V v : vertexSet()) {
			vcopy.add(v);
		}

		// Every vertex is removed, required ones included, and the required set is re-added, so
		// nothing from the old structure survives except through the ancestor map.
		removeAllVertices(vcopy);

		for (V vertex : requiredVertices) {
			addVertex(vertex);
		}

		for (V vertex : requiredVertices) {
			Set<V> ancestors = vertexAncestorMap.get(vertex);
			if (ancestors != null && !ancestors.isEmpty()) {
				for(V ancestor : ancestors) {
					// After the closure every ancestor is a required vertex, and all of them were
					// added just above, so both ends of each new edge exist.
					addEdge(ancestor, vertex);
				}
			}
		}
	}

    /**
     * Maps every vertex to its direct predecessors; source vertices get an empty set, so every
     * vertex has an entry, which the closure loop relies on when it looks up an ancestor's set.
     */
    private Map<V, Set<V>> createVertexAncestorMap() {
        Map<V, Set<V>> vertexAncestorMap = new HashMap<V, Set<V>>();
        for (V v: vertexSet()) {
            Set<V> ancestors = new HashSet<V>();
            vertexAncestorMap.put(v, ancestors);
            Set<E> incomingEdges = incomingEdgesOf(v);
            for (E e : incomingEdges) {
                ancestors.add(getEdgeSource(e));
            }
        }
        return vertexAncestorMap;
    }

    /**
     * Backtracking DFS: the vertex is added on entry and removed on every exit, so path always
     * holds exactly the current route from the original source. A copy is stored when the target
     * is reached, and the search does not continue past it.
     */
    private void findPath(V source, V target, LinkedHashSet<V> path, List<List<V>> paths) {
		path.add(source);
		if (source.equals(target)) {
			paths.add(new ArrayList<V>(path));
			path.remove(source);
			return;
		}

		Set<E> edges = outgoingEdgesOf(source);
		for (E edge: edges) {
			V edgeTarget = getEdgeTarget(edge);
			if (!path.contains(edgeTarget)) {
				findPath(edgeTarget, target, path, paths);
			}
		}

		path.remove(source);
	}
	
	/**
	 * Uses the same backtracking as findPath, but a vertex already on the current route returns
	 * early, and each hit adds the whole route to nodes instead of storing a path.
	 */
	private void findNodes(V source, V target, Set<V> path, Set<V> nodes) {
		if (!path.add(source)) {
			return;
		}
		if (source.equals(target)) {
			nodes.addAll(path);
			path.remove(source);
			return;
		}
		for (Iterator<E> iterator = outgoingEdgesOf(source).iterator(); iterator.hasNext();) {
			E r = iterator.next();
			V edgeTarget = getEdgeTarget(r);
			findNodes(edgeTarget, target, path, nodes);
		}

		path.remove(source);
	}
}
