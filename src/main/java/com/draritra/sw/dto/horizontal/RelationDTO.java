package com.draritra.sw.dto.horizontal;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 
 * A representation of a relation  from Launcher (both native and regular) run. Instance contains relation type,
 * parent item, child item. 
 */
public class RelationDTO extends AbstractAssociationDTO {
	private String fType;

	/**
	 * Constructor
	 * @param parentCiType type of parent side of relation
	 * @param childCiType type of child side of relation
	 * @param parentIndex index of parent of relation
	 * @param childIndex index of child in relation
	 * @param relationType type of relation
	 */
	public RelationDTO(String parentCiType, String childCiType,
			int parentIndex, int childIndex, String relationType) {
		super(parentCiType, childCiType, parentIndex, childIndex);
		this.fType = relationType;
	}
	
	

	public RelationDTO() {
	}



	/**
	 * 
	 * @return relation type
	 */
	public String getType() {
		return fType;
	}	


	public void setType(String type) {
		this.fType = type;
	}



	/**
	 * Combines the base index hash with the relation type; a null type counts as 0.
	 */
	@JsonIgnore
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((fType == null) ? 0 : fType.hashCode());
		return result;
	}



	/**
	 * Associations with the same indexes but different relation types are distinct, so ResultsDTO
	 * keeps both.
	 */
	@JsonIgnore
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		RelationDTO other = (RelationDTO) obj;
		if (fType == null) {
			if (other.fType != null)
				return false;
		} else if (!fType.equals(other.fType))
			return false;
		return super.equals(obj);
	}



	@Override
	public String toString() {
		return "RelationDTO [parentCiType=" + getParentCiType() 
				+ ", childCiType=" + getChildCiType() 
				+ ", child=" + getChild() 
				+ ", parent=" + getParent() 
				+ ", type=" + fType + "]";
	}



	/**
	 * Constant type label, kept out of JSON.
	 */
	@JsonIgnore
	@Override
	public String getAssociationType() {
		return "Relation";
	}


}
