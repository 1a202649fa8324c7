/*
 * A DocumentAnchor whose anchor text is an XPath expression, read and replaced as-is; the XML
 * parser uses it to select its starting nodes.
 */
package com.draritra.sw.kb.lang.parsing;

public class XPathDocumentAnchor implements DocumentAnchor {

	String xpathExpression;
	
	public XPathDocumentAnchor(String xpathExpression){
		this.xpathExpression = xpathExpression;
	}
	
	@Override
	public String getAnchorText() {
		return xpathExpression;
	}

	@Override
	public void setAnchorText(String test) {
		this.xpathExpression = test;
	}

}
