package com.draritra.sw.kb;

import java.io.Serializable;

/**
 * An attribute of a CI type or entry point type of the pattern library: its name (the key
 * discovered values are stored under), id, value type, whether it is required and its default.
 */
public class PatternLibraryAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private boolean required;
	private AttributeValueType valueType = AttributeValueType.STRING;
	private String defaultValue;

	public PatternLibraryAttribute() {
	}

	public PatternLibraryAttribute(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public AttributeValueType getValueType() {
		return valueType;
	}

	public void setValueType(AttributeValueType valueType) {
		this.valueType = valueType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public String toString() {
		return "PatternLibraryAttribute{" + name + (required ? ", required" : "") + ", " + valueType + "}";
	}
}
