/*
 * Holds one containment rule: a parent type, a child type, the relation type between them and a
 * reverse flag. The values are set through the four-argument constructor or, after the no-argument
 * constructor, through the setters, and toString prints all four.
 */
package com.draritra.sw.dto;

public class ContainmentRuleDTO {

	private String fParentType;
	private String fChildType;
	private String fRelationType;
	private boolean fIsReverse;
	
	public ContainmentRuleDTO(String parentType, String childType, String relationType, boolean isReverse) {
		fParentType = parentType;
		fChildType = childType;
		fRelationType = relationType;
		fIsReverse = isReverse;
	}
	
	/**
	 * Leaves all three types null and the reverse flag false until the setters run.
	 */
	public ContainmentRuleDTO() {
	}

	public String getParentType() {
		return fParentType;
	}

	public void setParentType(String fParentType) {
		this.fParentType = fParentType;
	}

	public String getChildType() {
		return fChildType;
	}

	public void setChildType(String fChildType) {
		this.fChildType = fChildType;
	}

	public String getRelationType() {
		return fRelationType;
	}

	public void setRelationType(String fRelationType) {
		this.fRelationType = fRelationType;
	}

	public boolean isReverse() {
		return fIsReverse;
	}

	public void setReverse(boolean isReverse) {
		this.fIsReverse = isReverse;
	}

	@Override
	public String toString() {
		return "parent: " + fParentType + " child: " + fChildType + " reverse: " + fIsReverse + " relation type: " + fRelationType;
	}	
}
