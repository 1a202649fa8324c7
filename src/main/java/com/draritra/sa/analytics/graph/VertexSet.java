/*
 * Holds a family of immutable vertex sets. addSet changes this family in place. copyAndAdd and
 * copyAndReplace each build a fresh HashSet of ImmutableSet copies plus the new set, wrap it in a
 * new VertexSet, and leave this one unchanged.
 */
package com.draritra.sa.analytics.graph;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Set;

public class VertexSet {
	private Set<ImmutableSet<GraphVertex>> fSetFamily;
	
	public VertexSet() {
		this(Sets.newHashSet());
	}
	
	/**
	 * Keeps the given set itself, so later changes by the caller show up in this family.
	 */
	public VertexSet(Set<ImmutableSet<GraphVertex>> setFamily) {
		fSetFamily = setFamily;
	}

	/**
	 * Adding a set equal to one already present leaves the family unchanged; the live family is
	 * returned.
	 */
	public Set<ImmutableSet<GraphVertex>> addSet(ImmutableSet<GraphVertex> newSet) {
		fSetFamily.add(newSet);
		return fSetFamily;
	}
	
	public Set<ImmutableSet<GraphVertex>> getSetFamily() {
		return fSetFamily;
	}
	
	public VertexSet copyAndReplace(ImmutableSet<GraphVertex> oldSet, Set<GraphVertex> newSet) {
		// Both sets must be non-null, and oldSet must already be a member.
		if (oldSet == null || newSet == null) {
			throw new IllegalArgumentException("Passed sets must be not null");
		}
		if (!fSetFamily.contains(oldSet)) {
			throw new IllegalArgumentException("Set to be removed not in set family");
		}
		
		Sets.difference(oldSet, newSet);
		
		Set<ImmutableSet<GraphVertex>> copy = Sets.newHashSet();
		// Members are compared by content, so {{a},{b}} with {a} replaced by {c} gives {{b},{c}}.
		// If newSet equals a remaining member, the result has one fewer member.
		for (Set<GraphVertex> set : fSetFamily) {
			if (!set.equals(oldSet)) {
				copy.add(ImmutableSet.copyOf(set));
			}
		}
		
		copy.add(ImmutableSet.copyOf(newSet));
		
		return new VertexSet(copy);
	}

	public VertexSet copyAndAdd(Set<GraphVertex> newSet) {
		Set<ImmutableSet<GraphVertex>> copy = Sets.newHashSet();
		for (Set<GraphVertex> set : fSetFamily) { 
			copy.add(ImmutableSet.copyOf(set));
		}
		copy.add(ImmutableSet.copyOf(newSet));
		return new VertexSet(copy);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (Set<GraphVertex> subset : fSetFamily) {
			builder.append(subset.toString());
			builder.append(" ");
		}
		return builder.toString();
	}
}
