package com.draritra.sw.dto.horizontal;

import com.draritra.sw.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatternMetadataDTO {
	private List<String> fCiTypes;
	
	/**
	 * A set keeps lookup tables unique. HashSet order is unspecified, so getLookupTables can
	 * return them in any order.
	 */
	private Set<String> fLookupTables = new HashSet<String>();
	private List<String> fRelatedTables = new ArrayList<String>();
	

	/**
	 * Get a lists of CIs types that form final pattern (these CIs have lookup 
	 * also these CIs will be discovered)
	 * @return array of CIs "types"
	 */
	public List<String> getCiTypes() {
		return fCiTypes;
	}
	
	/**
	 * Set a lists of CIs types that form final pattern (these CIs have lookup 
	 * also these CIs will be discovered)
	 * @param cCiTypes
	 */
	public void setCiTypes(List<String> cCiTypes) {
		this.fCiTypes = cCiTypes;
	}
	
	/**
	 * List of tables to lookup related CIs
	 * @param cLookupTables
	 */
	public void setLookupTables(List<String> cLookupTables) {
		// Copies into a new set, dropping duplicates. Later changes to the passed list do not
		// reach this object. A null list throws NullPointerException.
		this.fLookupTables = new HashSet<String>(cLookupTables);
	}
	


	public PatternMetadataDTO() {

	}
	
	/**
	 * Serialize the instance into a JSON String
	 * @return JSON string representing this instance
	 */
	public String toJSON() {
        String jsonStr = JSONUtil.toJSON(this);        
        return jsonStr;
	}
	
	/**
	 * Deserialize JSON String into instance of PatternMetadataDTO 
	 * @param jSONstr
	 * @return instance of PatternMetadataDTO
	 */
	public static PatternMetadataDTO fromJSON(String jSONstr) {
		// This instance only supplies the class to JSONUtil and is replaced by the parsed result.
		PatternMetadataDTO cs = new PatternMetadataDTO();		
		cs  = JSONUtil.fromJSON(jSONstr, cs.getClass());		
		return cs;
	}



	/**
	 * Merges into the existing tables; names already present are ignored.
	 */
	public void addLookupTables(List<String> cLookpTables) {
		fLookupTables.addAll(cLookpTables);
	}
	
	/**
	 * List of tables to lookup related CIs
	 * @return
	 */
	public List<String> getLookupTables() {
		// Returns a copy, so edits to the list do not change this DTO.
		return new ArrayList<String>(fLookupTables);
	}


	public List<String> getRelatedTables() {
		return new ArrayList<String>(fRelatedTables);
	}


	public void setRelatedTables(List<String> cRelatedTables) {
		this.fRelatedTables = cRelatedTables;
	}

}
