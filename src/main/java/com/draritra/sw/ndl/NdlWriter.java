/*
 * Serializes patterns and reference elements to NDL text: each object builds its own NdlBlock
 * against a grammar wrapper fetched once when the class loads, and the block's string form is
 * returned.
 */
package com.draritra.sw.ndl;

import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.ReferenceElement;

public class NdlWriter {

	static NdlGrammarWrapper grammar;

	static {
		grammar = NdlGrammarWrapper.getInstance();
	}


    public static String writePattern(LanguagePattern pattern) {
    	NdlBlock ndlBlock = pattern.toNdl(grammar);
    	return ndlBlock.toString();
    }

    public static String writeReferenceElement(ReferenceElement referenceElement) {
    	NdlBlock ndlBlock = referenceElement.toNdl(grammar);
    	return ndlBlock.toString();
    }
    
}
