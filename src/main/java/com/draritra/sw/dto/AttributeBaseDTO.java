package com.draritra.sw.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A named attribute of a CI: a ScalarAttributeDTO or a TablePropertyDTO. Abstract, so Jackson
 * writes the concrete class along with it (default typing) and reads the same class back. Equal
 * when name and id are equal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class AttributeBaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String id;

	public AttributeBaseDTO() {
	}

	public AttributeBaseDTO(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AttributeBaseDTO that = (AttributeBaseDTO) o;
		if (name != null ? !name.equals(that.name) : that.name != null) {
			return false;
		}
		return id != null ? id.equals(that.id) : that.id == null;
	}

	@Override
	public int hashCode() {
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (id != null ? id.hashCode() : 0);
		return result;
	}
}
