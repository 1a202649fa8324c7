package com.draritra.sw.dto;

/**
 * Holds a routing table entry.
 * Please note that since the routing table is a cross vendor concept we allow flexibility by keeping all the fields as strings.
 */
public class RoutingTableEntry {

	/** destination ip */
	private String fDest;
	/** ip mask */
	private String fMask;
	/** next hop ip */
	private String fNextHop;
	/** indicates a particular row index in the table */
	private String fRowIndex;
	/** The port corresponding to the interface through which the next hop is reached */
	private String fOutgoingPort;
	
	/**
	 * No field is parsed or checked. Each setter stores the text as given, null included.
	 */
	public String getDest() {
		return fDest;
	}

	public void setDest(String dest) {
		this.fDest = dest;
	}

	public String getMask() {
		return fMask;
	}

	public void setMask(String mask) {
		this.fMask = mask;
	}

	public String getNextHop() {
		return fNextHop;
	}

	public void setNextHop(String nextHop) {
		this.fNextHop = nextHop;
	}

	/**
	 * The row index is text, so comparing two of them orders them as strings: "10" comes before
	 * "9".
	 */
	public String getRowIndex() {
		return fRowIndex;
	}

	public void setRowIndex(String rowIndex) {
		this.fRowIndex = rowIndex;
	}

	public String getOutgoingPort() {
		return fOutgoingPort;
	}

	public void setOutgoingPort(String outgoingPort) {
		this.fOutgoingPort = outgoingPort;
	}
}
