/*
 * Resolves library reference elements from the execution context's knowledge base, looking each
 * identifier up first as an ID and then as a name. getLibraries resolves a list of identifiers in
 * order, and any one that cannot be found aborts the whole call with a KnowledgebaseException.
 */
package com.draritra.sw.kb.pattern;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.KnowledgebaseException;
import com.draritra.sw.log.DiscoLog;

import java.util.ArrayList;
import java.util.List;

public class ReferenceLibraryFactory {

	private static DiscoLog fLogger = DiscoLog.getLogger(ReferenceLibraryFactory.class);
	
	public static ReferenceElement getLibrary(ExecutionContext context, String id) {
		
		// The ID lookup comes first; only on a miss is the same string tried as a library name,
		// and that fallback is logged as a warning.
		ReferenceElement ref = context.getKnowledgeBase().findLibById(id);
		if(ref == null) {
			fLogger.warn("Failed to find library by ID: " + id + ". will try by name");
			ref = context.getKnowledgeBase().findLibByName(id);
			if(ref == null) {
				fLogger.debugex("Failed to find library by name: " + id);
				// Before throwing, lists every library the knowledge base holds, with ID and name,
				// in the debug log so a wrong identifier can be compared against them.
				StringBuilder sb = new StringBuilder();
				sb.append("Existing libraties: ");
				for(ReferenceElement re: context.getKnowledgeBase().getLibs().values()) {
					sb.append("\n Library id: " + re.getId() + ". Name: " + re.getName());
				}
				fLogger.debugex(sb.toString());
				throw new KnowledgebaseException("Library not found, id: " + id);
			}
		}
		return ref;
	}
	
	public static List<ReferenceElement> getLibraries(ExecutionContext context, List<String> ids) {
		List<ReferenceElement> listOfLibs = new ArrayList<ReferenceElement>();
		// Output order follows the input order; a duplicate identifier produces the same library
		// twice.
		for(String libraryId: ids) {
			ReferenceElement currentLibrary = getLibrary(context, libraryId);
			listOfLibs.add(currentLibrary);
		}
		return listOfLibs;
	}
}
