package com.draritra.sw.kb.lang.parsing;

public class XmlWildCardParsingStrategy extends WildCardFileToTableParsingStrategy {


	//we have to descend tree and find the first table that corresponds to this path
	//please note that this is important - tree should contain unique XPath's
	@Override
	protected TableMetadata getCorrespondingTable(TableMetadata rootTable,
			String xpathExpression) {
		// Pre-order depth-first search. A node is checked before its children, so when XPaths
		// repeat, the first match found is returned.
		if(matchPath(xpathExpression, rootTable.getCurrentXPath())) {
			return rootTable;
		}
		for ( TableMetadata child : rootTable.getChildren() ) {
			TableMetadata table = getCorrespondingTable(child, xpathExpression);
			if ( table != null) {
				return table;
			}
		}
		// Null means no table in this subtree matches the path.
		return null;
	}
}
