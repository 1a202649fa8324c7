/*
 * Describes a custom operation: the closure fields from its base plus a list of parameter DTOs.
 * Constructors come in pairs, with and without parameters. The ones without parameters leave the
 * list null until setParameters is called.
 */
package com.draritra.sw.pd.dto;

import com.glide.collections.StringMap;

import java.util.List;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * label is not in this list, so it is written after the listed properties, unlike in the parent's
 * order.
 */
@JsonPropertyOrder({"name", "description", "script", "sysId", "parameters"})
public class CustomOperationDTO extends BaseCustomClosureObjectDTO {
	// The constructors and the setter store the caller's list as given, so changes the caller
	// makes later to that list show here.
	private List<CustomOperationParameterDTO> fParameters;
	
	public CustomOperationDTO() {}
	
	public CustomOperationDTO(StringMap sm) {
		super(sm);
	}
	
	public CustomOperationDTO(StringMap sm, List<CustomOperationParameterDTO> parameters) {
		super(sm);
		this.fParameters = parameters;
	}
	
	public CustomOperationDTO(String label, String name, String description, String script, String sysId) {
		super(label, name, description, script, sysId);
	}
	
	public CustomOperationDTO(String label, String name, String description, String script, String sysId, List<CustomOperationParameterDTO> parameters) {
		super(label, name, description, script, sysId);
		this.fParameters = parameters;
	}
	
	public List<CustomOperationParameterDTO> getParameters() {
		return fParameters;
	}
	
	public void setParameters(List<CustomOperationParameterDTO> parameters) {
		this.fParameters = parameters;
	}
}
