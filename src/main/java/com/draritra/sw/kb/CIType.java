/*
 * Configuration item type entity: holds a version, a category id and the id of a parent type, on
 * top of the id, name, description and attributes from PatternLibraryEntity. The shorter
 * constructors funnel into the four-argument one, which records only the parent's id and sets an
 * empty attribute set.
 */
package com.draritra.sw.kb;

import java.util.Collections;

/**
 * 
 * Contains CI properties, such as name, {@link #category} and attributes.
 *
 */
public class CIType extends PatternLibraryEntity {

	private static final long serialVersionUID = 1L;

	private String citVersion;
	
	private String parentCiTypeId;

	private String category;
	
	private boolean hasIncluded;

	public CIType() {
		this(null, null, null, null);
	}

	/**
	 * General constructor for defining inherited CI types.
	 */
	public CIType(String name, PatternLibraryEntity parent) {
		this(null, name, null, parent);
	}

	public CIType(String name, String description, PatternLibraryEntity parent) {
		this(null, name, description, parent);
	}

	/**
	 * Uses the same string as both id and name.
	 */
	public CIType(String citName) {
		this(citName, citName, null, null);
	}

	public CIType(String id, String name, String description, PatternLibraryEntity parent) {
		setId(id);
		setName(name);
		setDescription(description);

		if(parent != null) {
			setParentCiTypeId(parent.getId());
		}
		setAttributes(Collections.emptySet());
	}
	
	/**
	 * Bypasses the main constructor, so description and parent id are not set and setAttributes is
	 * not called here.
	 */
	public CIType( CiTypeEnum type ) {
		setId(type.getId());
		setName(type.getName());
	}

	@Override
	public String getName() {
		return name();
	}

	public void setCitVersion(String citVersion) { this.citVersion = citVersion; }

	public String getParentCiTypeId() {
		return parentCiTypeId;
	}

	public String getCitVersion() { return citVersion; }

	public String getCategory() {
		return category;
	}

	public void setParentCiTypeId(String parentCiTypeId) {
		this.parentCiTypeId = parentCiTypeId;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	/**
	 * Returns this instance typed as PatternLibraryEntity, allowing chained setup.
	 */
	public PatternLibraryEntity id(String id) {
		this.setId(id);
		return this;
	}

	/**
	 * Special flag to define CITs from particular sub-tree
	 * @return
	 */
	public boolean hasIncluded() {
		return hasIncluded;
	}
	
	/**
	 * True once a parent type id is set, independent of the hasIncluded flag, which nothing in
	 * this class sets.
	 */
	public boolean isIncluded() {
		return this.parentCiTypeId != null;
	}

}
