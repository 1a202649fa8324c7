package com.draritra.sw.dto;

import java.util.List;

/**
 * Holds a MIB name and the nodes found under it. Both stay null until they are set.
 */
public class MibSearchResultDTO {

	
	private String fMibName;
	private List<MibNodeDTO> fNodes;
	


	/**
	 * @param nodes the nodes to set
	 */
	public void setNodes(List<MibNodeDTO> nodes) {
		this.fNodes = nodes;
	}

	/**
	 * @return the nodes
	 */
	public List<MibNodeDTO> getNodes() {
		return fNodes;
	}

	public void setMibName(String mibName) {
		fMibName = mibName;
	}

	public String getMibName() {
		return fMibName;
	}
}
