/*
 * Base for stored values that wrap Serializable content of three kinds: a string, a list of
 * strings, or a list of maps. Factory methods pick the subclass either from a database Blob plus a
 * known type, or by inspecting the content itself. Each subclass decodes blobs from
 * gzip-compressed JSON and writes back through toJSON. Unrecognised kinds yield null rather than
 * an object.
 */
package com.draritra.sw.db;

import com.draritra.sw.util.GzipUtil;
import com.draritra.sw.util.JSONUtil;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public abstract class FileValue implements Serializable {

	private static final long serialVersionUID = -3349008539067617277L;
	
	protected Serializable content;

	public FileValue(Serializable content) {
		this.content = content;
	}

	public FileValue() {
	}
	
	public abstract Serializable fromZippedJSON(String jsonZiped); 
	
	public String toJSON(Serializable content) {
		String json = JSONUtil.toJSON(content); 
		return GzipUtil.zipString(json);
	}

	public Serializable getContent() {
		return content;
	}

	public void setContent(Serializable content) {
		this.content = content;
	}
	
	
	/**
	 * Override this method in implemented classes
	 */
	@Override
	public abstract String toString();
	
	public abstract String printSize();

	
	public static FileValue createValue(ContextContentType type, Blob blob) throws SQLException {
		switch (type) {
		case STRING:
			return new StringFileValue(blob);
		case LIST:
			return new ListFileValue(blob);
		case TABLE:
			return new TableFileValue(blob);
		default:
			return null;
		}
	}
	
	/**
	 * Classifies the content through getValueType. A FileValue argument keeps its own type, and
	 * NOT_SUPPORTED content returns null.
	 */
	public static FileValue createValue(Serializable content) {
		ContextContentType contentType = getValueType(content);
		switch (contentType){
			case STRING:
				return new StringFileValue(content);
			case LIST:
				return new ListFileValue(content);
			case TABLE:
				return new TableFileValue(content);
			default:
				return null;
		}
	}

	@SuppressWarnings("unchecked")
	public static List<?> castValue(ContextContentType type, FileValue value) {
		if(type == ContextContentType.TABLE){
			return (List<Map<String, String>>) value.getContent();
		}
		else if(type == ContextContentType.LIST){
			return (List<String>) value.getContent();
		}
		return null;
	}

	/**
	 * Returns false here and StringFileValue overrides it, whereas isList and isTable compare
	 * getType.
	 */
	public boolean isString() {
		return false;
	}

	public boolean isList() {
		return getType() == ContextContentType.LIST;
	}

	public boolean isTable() {
		return getType() == ContextContentType.TABLE;
	}

	/**
	 * The bytes are the gzip-compressed JSON string, encoded with the platform default charset.
	 */
	public byte[] getContentToFile() {
		String json = toJSON(content);
		return json.getBytes();
		
	}

	/**
	 * Only the first element decides a list's kind: [{a=1}, "x"] is TABLE, an empty list is LIST,
	 * and a list starting with an Integer is NOT_SUPPORTED, as is any content that is neither a
	 * String nor a List.
	 */
	public static ContextContentType getValueType(Serializable content) {
		if (content instanceof FileValue) {
			return ((FileValue) content).getType();
		} else if (content instanceof String) {
			return ContextContentType.STRING;
		} else if (content instanceof List<?>) {
			if (((List<?>) content).isEmpty())
				return ContextContentType.LIST;
			Object listElement = ((List<?>) content).get(0);
			if ((listElement) instanceof Map) {
				return ContextContentType.TABLE;
			} else if (listElement instanceof String) {
				return ContextContentType.LIST;
			}
		}
		return ContextContentType.NOT_SUPPORTED;
	}
	
	public abstract ContextContentType getType();
	
	public boolean equals(FileValue compared) {
			return this.content.equals(compared.content);
	}


	public abstract Serializable getPartial(int partialSize);
	
}
