/*
 * Adds one string value to the name and id of AttributeBaseDTO and maps to the XML element scalar.
 * Equality and hashing are widened to cover name, id and value together.
 */
package com.draritra.sw.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An attribute holding one string value.
 */
@XmlRootElement(name = "scalar")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScalarAttributeDTO extends AttributeBaseDTO {

	private static final long serialVersionUID = 1L;

	private String value;

	public ScalarAttributeDTO() {
	}

	public ScalarAttributeDTO(String name, String value) {
		super(name);
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		// super.equals has already checked the exact class, so the cast below cannot fail; a null
		// value equals only a null value.
		if (!super.equals(o)) {
			return false;
		}
		ScalarAttributeDTO that = (ScalarAttributeDTO) o;
		return value != null ? value.equals(that.value) : that.value == null;
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + (value != null ? value.hashCode() : 0);
	}

	/**
	 * Shows name=value and leaves the id out.
	 */
	@Override
	public String toString() {
		return getName() + "=" + value;
	}
}
