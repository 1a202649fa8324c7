package com.draritra.sw.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A DTO class that holds the routing table of a Network CI
 */
public class RoutingTable {

	/** The routing table contains an array of routing table entries objects */
	private List<RoutingTableEntry> fTable = new ArrayList<RoutingTableEntry>();

	public List<RoutingTableEntry> getTable() {
		return fTable;
	}

	/**
	 * Replaces the list by reference. Passing null makes addRoutingTableEntry throw
	 * NullPointerException.
	 */
	public void setTable(List<RoutingTableEntry> table) {
		this.fTable = table;
	}

	/**
	 * Add routing table entry
	 * @param entry the new entry
	 */
	public void addRoutingTableEntry(RoutingTableEntry entry) {
		fTable.add(entry);
	}
}
