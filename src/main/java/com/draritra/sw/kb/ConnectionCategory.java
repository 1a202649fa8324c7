/*
 * Kinds of connection, with predicates that each test for one category or, in isAppFlowOrCluster,
 * for a pair.
 */
package com.draritra.sw.kb;

/**
 * ConnectionCategory is connection category between CmdbPatternRelation nodes.
 *
 */
public enum ConnectionCategory {

	INCLUSION
	,APPLICATION_FLOW
	,CLUSTER
	,CLUSTER_MEMBER
	,STORAGE_FLOW
	,NETWORK
	,INTERNAL
	,OUTBOUND_CLUSTER;

	public boolean isCluster() {
		return equals(ConnectionCategory.CLUSTER);
	}
	public boolean isClusterMember() {
		return equals(ConnectionCategory.CLUSTER_MEMBER);
	}
	/**
	 * Only CLUSTER and APPLICATION_FLOW return true; CLUSTER_MEMBER and OUTBOUND_CLUSTER do not.
	 */
	public boolean isAppFlowOrCluster() { return equals(ConnectionCategory.CLUSTER) || equals(ConnectionCategory.APPLICATION_FLOW); }

	public boolean isAppFlow() { return equals(ConnectionCategory.APPLICATION_FLOW); }

	public boolean isInclusion() { return equals(ConnectionCategory.INCLUSION); }

	public boolean isOutboundCluster() { return equals(ConnectionCategory.OUTBOUND_CLUSTER); }
}
