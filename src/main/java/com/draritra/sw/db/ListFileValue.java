/*
 * Value holding a list of strings, either wrapped directly or read from a Blob whose bytes hold
 * gzip-compressed JSON.
 */
package com.draritra.sw.db;

import com.draritra.sw.util.GzipUtil;
import com.draritra.sw.util.JSONUtil;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListFileValue extends FileValue {

	
	public ListFileValue(Serializable list) {
		this.content = list; 
	}
	
	public ListFileValue(Blob blob) throws SQLException {
		// Blob positions start at 1, so this reads the whole blob. The length is cast to int, and
		// the bytes decode with the default charset.
		String listAsString = new String(blob.getBytes(1, (int) blob.length()));
		this.content = fromZippedJSON(listAsString);
	}
	
	@Override
	public String toString() {
		return "FileValue: {type: List, content: " + content + "}"; 
	}

	@SuppressWarnings("unchecked")
	@Override
	public Serializable fromZippedJSON(String listZiped) {
		String unzipedList = GzipUtil.unzipString(listZiped);
		ArrayList<String> list =  JSONUtil.fromJSON(unzipedList, ArrayList.class);
		return list;
	}

	@Override
	public String printSize() {
		List<?> list = (List<?>) content;
		return "FileValue: {type: List, listSize: " + list.size() + "}";
	}

	@SuppressWarnings("unchecked")
	@Override
	public Serializable getPartial(int partialSize) {
		List<String> list = (List<String>) content;
		// With 5 elements and partialSize 3, the first 3 are returned; with partialSize 5 or more,
		// the original list object itself comes back.
		if(list.size() <= partialSize){
			return content;
		}
		else
			// a subList view is not Serializable, so copy it
			return new ArrayList<>(list.subList(0,  partialSize));
		
	}

	@Override
	public ContextContentType getType() {
		return ContextContentType.LIST;
	}
}
