/*
 * Named entry point entity with an optional connection category; getName delegates to name().
 */
package com.draritra.sw.kb;

public class EntryPointType extends PatternLibraryEntity {

	private static final long serialVersionUID = 1L;

	private ConnectionCategory category;

	public EntryPointType () {
	}
	
	public EntryPointType (String name) {
		setName(name);
	}
	
	/**
	 * Copies both name and id from the enum constant; the category stays null.
	 */
	public EntryPointType ( EntryPointTypeEnum entryPointTypeEnum ) {
		setName( entryPointTypeEnum.getName() );
		setId( entryPointTypeEnum.getId() );
	}

	@Override
	public String getName() {
		return name();
	}

	/**
	 * Sets the id and returns this same instance for chained calls.
	 */
	public EntryPointType id(String id) {
		this.setId(id);
		return this;
	}
	
	@Override
	public String toString() {
		return "EntryPointType{" + getId() + " " + getName() + "}";
	}

	public ConnectionCategory getCategory() { return category; }

	public void setCategory(ConnectionCategory category) { this.category = category; }
}
