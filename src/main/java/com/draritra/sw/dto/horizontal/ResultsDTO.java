package com.draritra.sw.dto.horizontal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Fixes the JSON field order: items, relations, references, then mainCiType.
 */
@JsonPropertyOrder({ "items", "relations", "references", "mainCiType" })
public class ResultsDTO {
	private ArrayList<SingleEntryDTO> fItems;
	// LinkedHashSet drops associations equal under equals while keeping insertion order for
	// output.
	private Set<RelationDTO> fRelations;
	private Set<ReferenceDTO> fReferences;
	private String fPatternMainCiType;

	
	/**
	 * A "main" CI type of a this pattern
	 * @return
	 */
	public String getMainCiType() {
		return fPatternMainCiType;
	}

	public void setMainCiType(String mainCiType) {
		this.fPatternMainCiType = mainCiType;
	}

	/**
	 * Constructor
	 */
	public ResultsDTO() {
		fItems = new ArrayList<SingleEntryDTO>();
		fRelations = new LinkedHashSet<RelationDTO>();
		fReferences = new LinkedHashSet<ReferenceDTO>();
	}	
			
	
	// Returns the live list. Positions in it are what association indexes refer to, so reordering
	// or removing items breaks existing indexes.
	public ArrayList<SingleEntryDTO> getItems() {
		return this.fItems;
	}
	

	public void setItems(ArrayList<SingleEntryDTO> items) {
		this.fItems = items;
	}	
	

	// Returns a copy; adding to it does not change this DTO, use addRelation instead.
	public ArrayList<RelationDTO> getRelations() {
		return new ArrayList<RelationDTO>(fRelations);
	}

	// Repeated relations in the list collapse to their first occurrence.
	public void setRelations(ArrayList<RelationDTO> relations) {
		this.fRelations = new LinkedHashSet<RelationDTO>(relations);
	}

	public ArrayList<ReferenceDTO> getReferences() {
		return new ArrayList<ReferenceDTO>(fReferences);
	}

	public void setReferences(ArrayList<ReferenceDTO> fReferences) {
		this.fReferences = new LinkedHashSet<ReferenceDTO>(fReferences);
	}


	/**
	 * Add an Item to pattern instance
	 * @param item
	 * @return index of newly added item
	 */
	@JsonIgnore
	public int addItem(SingleEntryDTO item) {
		// The returned index is the position used as parent or child in associations. Example:
		// with two items present, the next added item gets index 2.
		fItems.add(item);
		return fItems.size() - 1;
	}

	
	/**
	 * Add an reference association to pattern instance
	 * @param ref
	 */
	@JsonIgnore
	public void addReference(ReferenceDTO ref) {
		// check for association existence
		if ( !checkIfAssociationExists(ref)) {
			fReferences.add(ref);
		}
	}


	/**
	 * Check if reference was discovered before
	 * @param ref
	 * @return true if reference found in bucket
	 */
	private boolean checkIfAssociationExists(ReferenceDTO ref) {
		return fReferences.contains(ref);
	}

	
	/**
	 * Make sure that there is Item at both sides of an relation
	 * @param assoc
	 */
	private void checkBouns(AbstractAssociationDTO assoc) {
		// An index equal to the item count is already out of range. Example: with 3 items only 0
		// to 2 are valid.
		if (assoc.getChild() >= fItems.size()) {
			throw new IndexOutOfBoundsException("child index out of bounds " + assoc.getChild() + "/" + fItems.size());
		}
		if (assoc.getParent() >= fItems.size()) {
			throw new IndexOutOfBoundsException("parent index out of bounds " + assoc.getParent() + "/" + fItems.size());
		}
		
	}


	/**
	 * Add a relation to pattern instance
	 * @param relation
	 */
	@JsonIgnore
	public void addRelation(RelationDTO relation) {
		// check for association existence
		if ( !checkIfAssociationExists(relation)) {
			fRelations.add(relation);
		}					
	}
	


	/**
	 * Check if association was discovered before
	 * @param candidate
	 * @return true if candidate association found in bucket
	 */
	private boolean checkIfAssociationExists(RelationDTO candidate) {
		return fRelations.contains(candidate);
	}
	



	

	
}
