/*
 * Wraps a list of BaseEnumerationDTO for XML binding under the root element named attributes.
 */
package com.draritra.sw.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="attributes")
public class TableAttributes {
	
	private List<BaseEnumerationDTO> attribute;

	public List<BaseEnumerationDTO> getAttribute() {
		return attribute;
	}

	public void setAttribute(List<BaseEnumerationDTO> attribute) {
		this.attribute = attribute;
	}
}
