/*
 * Key naming a stored attribute together with its content type. Equality needs both name and type
 * to match, while the hash uses the name alone, so keys that differ only in type share a hash but
 * stay distinct.
 */
package com.draritra.sw.db;

public class FileKey {

	private String fAttributeName;
	private ContextContentType fType;

	public FileKey() {
	}

	public FileKey(String key) {
		fAttributeName = key;
	}

	public String getAttributeName() {
		return fAttributeName;
	}

	public void setKey(String key) {
		this.fAttributeName = key;
	}

	@Override
	public String toString() {
		return "FileKey: {key=" + fAttributeName + ", type = " + getType() + "}";
	}

	public ContextContentType getType() {
		return fType;
	}

	public void setType(ContextContentType type) {
		this.fType = type;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fAttributeName == null) ? 0 : fAttributeName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FileKey other = (FileKey) obj;
		if (fAttributeName == null) {
			if (other.fAttributeName != null)
				return false;
		} else if (!fAttributeName.equals(other.fAttributeName))
			return false;
		if(fType != other.fType)
			return false;
		return true;
	}
	/**
	 * Only STRING keys report true; the type must be set first, since equals is called on fType.
	 */
	public boolean shouldNotBePartial() {
		return fType.equals(ContextContentType.STRING);
	}

}
