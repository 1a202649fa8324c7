/*
 * Represents a tree of MIB nodes, each with a name, value, type, comment, optional key-value
 * entries, the MIB it belongs to, and selection and search-hit flags. getNodeCount and
 * findNodeByName both walk the tree recursively through the children list.
 */
package com.draritra.sw.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MibNodeDTO implements Serializable{

	private static final long serialVersionUID = -8251646419872817936L;
	private String fName;
	private String fValue;
	
	@Override
	public String toString() {
		// Prints children recursively through their own toString, so the output grows with the
		// whole subtree.
		return "MibNodeDTO [children=" + fChildren + ", name=" + fName
				+ ", type=" + fType + ", value=" + fValue + "]";
	}

	private List<MibNodeDTO> fChildren = new ArrayList<MibNodeDTO>();
	/**
	 * New nodes start as FOLDER with an empty child list and an empty comment.
	 */
	private SnmpMibNodeTypeEnum fType = SnmpMibNodeTypeEnum.FOLDER;
	private String fComment = "";
	private List<KeyValuePairDTO<String>> fOptionalValues;
	private String fMibName;
	private Boolean fSelected;
	private Boolean fFoundInSearch;
	
	public Boolean getFoundInSearch() {
		return fFoundInSearch;
	}

	public void setFoundInSearch(Boolean foundInSearch) {
		this.fFoundInSearch = foundInSearch;
	}

	public Boolean getSelected() {
		return fSelected;
	}

	public void setSelected(Boolean selected) {
		this.fSelected = selected;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getName() {
		return fName;
	}

	public void setName(String fName) {
		this.fName = fName;
	}

	public String getValue() {
		return fValue;
	}

	public void setValue(String fValue) {
		this.fValue = fValue;
	}

	public SnmpMibNodeTypeEnum getType() {
		return fType;
	}

	public void setType(SnmpMibNodeTypeEnum fType) {
		this.fType = fType;
	}

	public void setChildren(List<MibNodeDTO> children) {
		this.fChildren = children;
	}

	public List<MibNodeDTO> getChildren() {
		return fChildren;
	}

	public void setComment(String comment) {
		this.fComment = comment;
		
	}

	public String getComment() {
		return fComment;
	}

	public void setOptionalValues(List<KeyValuePairDTO<String>> optionalValues) {
		this.fOptionalValues = optionalValues;
	}

	public List<KeyValuePairDTO<String>> getOptionalValues() {
		return fOptionalValues;
	}

	/**
	 * Counts this node plus every descendant, so a root with two leaf children returns 3; a null
	 * child list counts as a leaf.
	 */
	public int getNodeCount() {
		int nodeCount = 1;
		if (getChildren() == null){
			return nodeCount;
		}
		for (MibNodeDTO child : getChildren()) {
			nodeCount = nodeCount + child.getNodeCount();
		}
		return nodeCount;
	}

	public void setMibName(String mibName) {
		fMibName = mibName;
		
	}

	public String getMibName() {
		return fMibName;
	}

	/**
	 * Matches against the lowercased name while searchStr is used as given, so search text with
	 * uppercase letters does not match. Each hit is a new flat node with name, value, type and the
	 * found flag, without children, comment or selection.
	 */
	public List<MibNodeDTO> findNodeByName(String searchStr) {
		List<MibNodeDTO> results = new ArrayList<MibNodeDTO>();
		if (fName.toLowerCase().contains(searchStr)){
			MibNodeDTO result = new MibNodeDTO();
			result.fName = fName;
			result.fValue = fValue;
			result.setFoundInSearch(true);
			result.setType(fType);
			results.add(result);
			
		}
		if (fChildren == null){
			return results;
		}
		for (MibNodeDTO child : fChildren){
			results.addAll(child.findNodeByName(searchStr));
		}
		return results;
		
	}
	
}
