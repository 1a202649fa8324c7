/*
 * Describes one parameter of a custom operation: its display order, validation regex, default
 * value, mandatory flag and the sys id of its operation. It is built either from a StringMap
 * record or from a label, name and sys id, with the other fields left at their defaults.
 */
package com.draritra.sw.pd.dto;

import com.glide.collections.StringMap;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

@JsonPropertyOrder({"label", "name", "defaultValue", "order", "validationRegex", "isMandatory", "operationSysId", "sysId"})
public class CustomOperationParameterDTO extends BaseCustomObjectDTO {
	// Stays 0 when built through the three-argument constructor.
	private int fOrder;
	private String fValidationRegex;
	private String fDefaultValue;
	private boolean fIsMandatory;

	
	private String fOperationSysId;
	
	public CustomOperationParameterDTO() {
	}
	
	public CustomOperationParameterDTO(StringMap sm) {
		super(sm);
		
		fValidationRegex = sm.get("validation_regex");
		fDefaultValue = sm.get("default_value");
		String mandatory = sm.get("mandatory");
		// Only "1" or a case-insensitive "true" mark the parameter mandatory. For example, "TRUE"
		// gives true, while "yes" or "0" give false.
		fIsMandatory = mandatory.equals("1") || mandatory.equalsIgnoreCase("true");
		// The "operation" key holds the sys id of the operation that owns this parameter.
		fOperationSysId = sm.get("operation");
		// A non-numeric order value makes Integer.parseInt throw NumberFormatException, so the
		// whole constructor fails after the earlier fields were set.
		fOrder = Integer.parseInt(sm.get("order"));
	}
	
	public CustomOperationParameterDTO(String label, String name, String sysId) {
		super(label, name, sysId);
	}

	public int getOrder() {
		return fOrder;
	}

	public void setOrder(int order) {
		this.fOrder = order;
	}

	public String getValidationRegex() {
		return fValidationRegex;
	}

	public void setValidationRegex(String validationRegex) {
		this.fValidationRegex = validationRegex;
	}

	public boolean isMandatory() {
		return fIsMandatory;
	}

	public void setIsMandatory(boolean isMandatory) {
		this.fIsMandatory = isMandatory;
	}
	
	public String getOperationSysId() {
		return fOperationSysId;
	}

	public void setOperationSysId(String operationSysId) {
		this.fOperationSysId = operationSysId;
	}

	public String getDefaultValue() {
		return fDefaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.fDefaultValue = defaultValue;
	}
}
