/*
 * Helpers that copy a temporary list into a paged context attribute, and that pick a paged or
 * plain result list by the context's RAM size.
 */
package com.draritra.sw.context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileDBPagedListUtil {
	
	public static void moveTmpResultAndPopulateTarget(ExecutionContext ctx, List<?> tmpList, String target, String tmpListName) {
		// Even with no input, an empty list is left under target and the temporary attribute is
		// removed.
		if (tmpList == null || tmpList.isEmpty()) {
			ctx.setAttribute(target, new ArrayList<Map<String, ?>>());
			ctx.deleteAttribute(tmpListName);
			return;
		}
		
		FileDBPagedList<Object> result = ctx.createPagedList(target);
		
		for (Object o : tmpList) {
			result.add(o);
		}

		// Stores the last, possibly partial page, which add has not yet handed to the context.
		result.setContextPagedAttribute();
		ctx.deleteAttribute(tmpListName);
		
	}

	public static List<Map<String, ?>> createResultList(ExecutionContext ctx, String listName) {
		return ctx.getRamSize() > 0 ? ctx.createPagedList(listName) : new ArrayList<Map<String, ?>>();
	}
	
}
