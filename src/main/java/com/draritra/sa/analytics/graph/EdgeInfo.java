/*
 * Holds an ordered source and destination vertex pair; toString joins the two vertices' text with
 * one space.
 */
package com.draritra.sa.analytics.graph;

public class EdgeInfo {
	GraphVertex fSource;
	GraphVertex fDestination;
	
	public EdgeInfo(GraphVertex v1, GraphVertex v2) {
		fSource = v1;
		fDestination = v2;
	}
	
	public GraphVertex getSource() {
		return fSource;
	}
	
	public GraphVertex getDestination() {
		return fDestination;
	}
	
	@Override
	public String toString() {
		return fSource.toString() + " " + fDestination.toString();
	}

}
