/*
 * Adds a description and a script to the label, name and sys id held by BaseCustomObjectDTO. It is
 * the shared base of the operation and parsing strategy DTOs.
 */
package com.draritra.sw.pd.dto;

import com.glide.collections.StringMap;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Jackson writes these properties first, in this order, when producing JSON for this class.
 */
@JsonPropertyOrder({"label", "name", "description", "script", "sysId"})
public class BaseCustomClosureObjectDTO extends BaseCustomObjectDTO {
	private String fDescription;
	private String fScript;
	
	public BaseCustomClosureObjectDTO() {
		super();
	}
	
	// Reads the "description" and "script" keys after the base constructor has read label, name
	// and sys_id from the same map.
	public BaseCustomClosureObjectDTO(StringMap sm) {
		super(sm);
		fDescription = sm.get("description");
		fScript = sm.get("script");
	}
	
	public BaseCustomClosureObjectDTO(String label, String name, String description, String script, String sysId) {
		super(label, name, sysId);
		fDescription = description;
		fScript = script;
	}
	
	public String getScript() {
		return fScript;
	}
	
	public void setScript(String script) {
		this.fScript = script;
	}
	
	public String getDescription() {
		return fDescription;
	}
	
	public void setDescription(String description) {
		this.fDescription = description;
	}
}
