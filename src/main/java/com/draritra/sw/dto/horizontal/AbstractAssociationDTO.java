package com.draritra.sw.dto.horizontal;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A base class for associations reported by the pattern Launcher 
 * 
 *
 */
public abstract class AbstractAssociationDTO {
	/**
	 * CI types are left out of JSON, so only the two indexes are written and a deserialized
	 * association has null types.
	 */
	@JsonIgnore
	private String fParentCiType;
	@JsonIgnore
	private String fChildCiType;
	/**
	 * Indexes are positions in the owning ResultsDTO item list, as returned by ResultsDTO.addItem.
	 */
	private int fChild;
	private int fParent;
		
	/**
	 * Constructor
	 * @param parentCiType type of parent side of relation
	 * @param childCiType type of child side of relation
	 * @param parentIndex index of parent of relation
	 * @param childIndex index of child in relation
	 */
	public AbstractAssociationDTO(String parentCiType, String childCiType,
			int parentIndex, int childIndex) {
		super();
		this.fParentCiType = parentCiType;
		this.fChildCiType = childCiType;
		this.fParent = parentIndex;
		this.fChild = childIndex;
	}
	
	
	public AbstractAssociationDTO() {
	}


	/**
	 * 
	 * @return parent CI type
	 */
	@JsonIgnore
	public String getParentCiType() {
		return fParentCiType;
	}
	@JsonIgnore
	public void setParentCiType(String parentCiType) {
		this.fParentCiType = parentCiType;
	}
	/**
	 * 
	 * @return child ci type
	 */
	@JsonIgnore
	public String getChildCiType() {
		return this.fChildCiType;
	}
	@JsonIgnore
	public void setChildCiType(String childCiType) {
		this.fChildCiType = childCiType;
	}
	/**
	 * 
	 * @return index of child entry in collection 
	 */
	public int getChild() {
		return fChild;
	}
	/**
	 * 
	 * @param child index of child entry in collection 
	 */
	public void setChild(int child) {
		this.fChild = child;
	}
	/**
	 * 
	 * @return  parent index
	 */				
	public int getParent() {
		return fParent;
	}
	/**
	 * 
	 * @param parent index of parent entry in collection 
	 */
	public void setParent(int parent) {
		this.fParent = parent;
	}
	
	
	/**
	 * 
	 * @return type of this association
	 */
	abstract public String getAssociationType();
	
	/**
	 * Hash uses only the two indexes, matching equals. CI types never affect identity.
	 */
	@Override	
	@JsonIgnore
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fChild;
		result = prime * result + fParent;
		return result;
	}
	@Override
	@JsonIgnore
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class check keeps a RelationDTO and a ReferenceDTO with the same indexes unequal.
		if (getClass() != obj.getClass())
			return false;
		AbstractAssociationDTO other = (AbstractAssociationDTO) obj;
		if (fChild != other.fChild)
			return false;
		if (fParent != other.fParent)
			return false;
		return true;
	}
	

}
