/*
 * Describes a reference between two collected items, adding the name of the parent's referencing
 * field and a direction string to the parent and child indices and CI types held by the base
 * class. Equality and hashing combine the base's index comparison with the field and direction, so
 * CI types never affect them. That is what lets a set of these drop duplicates of the same
 * reference.
 */
package com.draritra.sw.dto.horizontal;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 
 * A representation of a "Reference" Association from Launcher run. Instance contains  parent item, 
 * child item and name of parent field. Parent item refereences the child item from the field. 
 */

public class ReferenceDTO extends AbstractAssociationDTO {
	/**
	 * These two constants are the direction values, but neither the constructor nor the setter
	 * checks the given string against them.
	 */
	public final static String FROM_PARENT_TO_CHILD = "parentToChild";
	public final static String FROM_CHILD_TO_PARENT = "childToParent";
	private String fReferenceField;
	private String fReferenceDirection;		

	public String getReferenceDirection() {
		return fReferenceDirection;
	}


	public void setReferenceDirection(String fReferenceDirection) {
		this.fReferenceDirection = fReferenceDirection;
	}


	public ReferenceDTO(String parentCiType, String childCiType, int parentIndex, int childIndex,
			String parentReferenceFieldName, String direction) {
		super(parentCiType, childCiType, parentIndex, childIndex);		
		this.fReferenceField = parentReferenceFieldName;
		this.fReferenceDirection = direction;
	}
		
	


	public ReferenceDTO() {
	}


	/**
	 * 
	 * @return name of field on parent side of the relation
	 */
	public String getReferenceField() {
		return fReferenceField;
	}	
	

	public void setReferenceField(String refferenceField) {
		this.fReferenceField = refferenceField;
	}


	@Override
	public String toString() {
		return "ReferencesDTO [parentCiType=" + getParentCiType() 
				+ ", childCiType=" + getChildCiType() 
				+ ", child=" + getChild() 
				+ ", parent=" + getParent() 
				+ ", referenceField=" + fReferenceField
				+ ", referenceDirection=" + fReferenceDirection + "]";
	}


	/**
	 * Returns the fixed label "Reference"; the JsonIgnore annotation keeps it out of the
	 * serialized fields.
	 */
	@JsonIgnore
	@Override
	public String getAssociationType() {
		return "Reference";
	}


	@JsonIgnore
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the base hash over the child and parent indices only; for child 2 and parent
		// 5 that is (31*1+2)*31+5 = 1028, before the direction and field are mixed in.
		int result = super.hashCode();
		result = prime
				* result
				+ ((fReferenceDirection == null) ? 0 : fReferenceDirection
						.hashCode());
		result = prime * result
				+ ((fReferenceField == null) ? 0 : fReferenceField.hashCode());
		return result;
	}


	@JsonIgnore
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base equals already returns false for null, for another class or for different
		// indices, so the cast below cannot fail.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReferenceDTO other = (ReferenceDTO) obj;
		// Both comparisons treat two nulls as equal and a null against a non-null as unequal.
		if (fReferenceDirection == null) {
			if (other.fReferenceDirection != null)
				return false;
		} else if (!fReferenceDirection.equals(other.fReferenceDirection))
			return false;
		if (fReferenceField == null) {
			if (other.fReferenceField != null)
				return false;
		} else if (!fReferenceField.equals(other.fReferenceField))
			return false;
		return super.equals(obj);
	}
	
	
}
