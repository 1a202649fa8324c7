/*
 * Holds one collected entry as a class name plus a string map of attribute values, with optional
 * nested lists of lookup and related entries. JsonPropertyOrder fixes the order of those four
 * properties in serialized output.
 */
package com.draritra.sw.dto.horizontal;

import com.glide.collections.StringMap;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Helper DTO that holds values of a single entry
 * 
 *
 */
@JsonPropertyOrder({ "className", "values", "lookup", "related" })
public class SingleEntryDTO {

	private String fClassName;
	// The no-argument constructor keeps this empty map; the two-argument constructor replaces it
	// with the caller's map, and toString calls toString on it.
	private StringMap fValues = new StringMap();
	// Both nested lists stay null until their setters are called.
	private ArrayList<SingleEntryDTO> fLookup;
	private ArrayList<SingleEntryDTO> fRelated;



	public SingleEntryDTO(String tableName, StringMap attributes) {
		this.fClassName = tableName;
		this.fValues = attributes;
	}


	public SingleEntryDTO() {
	}


	public String getClassName() {
		return fClassName;
	}

	public void setClassName(String className) {
		this.fClassName = className;
	}


	public StringMap getValues() {
		return fValues;
	}

	public void setValues(StringMap values) {
		this.fValues = values;
	}
	
	public ArrayList<SingleEntryDTO> getlookup() {
		return fLookup;
	}

	public void setlookup(ArrayList<SingleEntryDTO> flookupDto) {
		this.fLookup = flookupDto;
	}
	
	public ArrayList<SingleEntryDTO> getRelated() {
		return fRelated;
	}

	public void setRelated(ArrayList<SingleEntryDTO> related) {
		this.fRelated = related;
	}


	@Override
	public String toString() {
		String ci = "CIType "+"'"+this.fClassName+"': " + this.fValues.toString() ;
		return ci;

	}


}
