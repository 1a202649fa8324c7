/*
 * Parsing strategy DTO that adds nothing to its base class. It has the same label, name,
 * description, script and sys id fields and the same JSON property order.
 */
package com.draritra.sw.pd.dto;

import com.glide.collections.StringMap;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

@JsonPropertyOrder({"label", "name", "description", "script", "sysId"})
public class CustomParsingStrategyDTO extends BaseCustomClosureObjectDTO {
	public CustomParsingStrategyDTO() {
		super();
	}
	
	public CustomParsingStrategyDTO(StringMap sm) {
		super(sm);
	}
	
	public CustomParsingStrategyDTO(String label, String name, String description, String script, String sysId) {
		super(label, name, description, script, sysId);
	}
}
