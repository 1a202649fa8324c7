package com.draritra.sw.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * An id with a display name (MapAdapter writes a table row's cells as these: column name and
 * value).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BaseEnumerationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlAttribute
	private String id;
	@XmlAttribute
	private String name;

	public BaseEnumerationDTO() {
	}

	public BaseEnumerationDTO(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
