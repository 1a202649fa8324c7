/*
 * Generic serializable key and value, mapped by JAXB field by field. Equality and hashing cover
 * both parts and treat null safely, and toString renders key=value.
 */
package com.draritra.sw.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A key with a value; equal when both are equal, so it can serve as a map key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyValuePairDTO<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private T value;

	public KeyValuePairDTO() {
	}

	public KeyValuePairDTO(String key, T value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * The exact class must match, so an HTTPClassyMatchDTO never equals a plain KeyValuePairDTO
	 * with the same key and value.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		KeyValuePairDTO<?> that = (KeyValuePairDTO<?>) o;
		if (key != null ? !key.equals(that.key) : that.key != null) {
			return false;
		}
		return value != null ? value.equals(that.value) : that.value == null;
	}

	/**
	 * Mixes the same two fields equals compares: a null key and a null value give 0.
	 */
	@Override
	public int hashCode() {
		int result = key != null ? key.hashCode() : 0;
		return 31 * result + (value != null ? value.hashCode() : 0);
	}

	/**
	 * Null parts print as "null": key "k" with no value gives "k=null".
	 */
	@Override
	public String toString() {
		return key + "=" + value;
	}
}
