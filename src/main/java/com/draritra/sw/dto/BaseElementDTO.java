package com.draritra.sw.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the discovered DTOs: an id, compared by equals and hashCode so subclasses can add their
 * own fields through super.equals / super.hashCode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BaseElementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	protected void copyTo(BaseElementDTO other) {
		other.id = this.id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		BaseElementDTO that = (BaseElementDTO) o;
		return id != null ? id.equals(that.id) : that.id == null;
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}
}
