/*
 * Gets and sets the anchor text passed to parse.
 */
package com.draritra.sw.kb.lang.parsing;

public interface DocumentAnchor {
	String getAnchorText();
	void setAnchorText(String anchorText);
}
