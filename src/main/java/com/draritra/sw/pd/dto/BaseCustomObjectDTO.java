/*
 * Abstract base for the custom object DTOs, holding the label, name and sys id that each subclass
 * carries. Values come either from a StringMap record or from explicit arguments.
 */
package com.draritra.sw.pd.dto;

import com.glide.collections.StringMap;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/**
 * Only name and sysId are ordered here, and label follows them. Subclasses declare their own
 * order.
 */
@JsonPropertyOrder({"name", "sysId"})
public abstract class BaseCustomObjectDTO {
	private String fLabel;
	private String fName;
	private String fSysId;
	
	public BaseCustomObjectDTO() {
	}
	
	public BaseCustomObjectDTO(StringMap sm) {
		fLabel = sm.get("label");
		fName = sm.get("name");
		// The map key is "sys_id" while the JSON property is sysId, so the StringMap constructor
		// and JSON use different names for the same value.
		fSysId = sm.get("sys_id");
	}
	
	public BaseCustomObjectDTO(String label, String name, String sysId) {
		this.fLabel = label;
		this.fName = name;
		this.fSysId = sysId;
	}
	
	public String getLabel() {
		return fLabel;
	}
	
	public void setLabel(String label) {
		this.fLabel = label;
	}
	
	public String getName() {
		return fName;
	}
	
	public void setName(String name) {
		this.fName = name;
	}
	
	public String getSysId() {
		return fSysId;
	}
	
	public void setSysId(String sysId) {
		this.fSysId = sysId;
	}
}
