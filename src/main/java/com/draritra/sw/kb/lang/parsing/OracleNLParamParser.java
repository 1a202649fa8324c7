/*
 * Wraps NLParamParser over the file text after light clean-up and exposes its entry strings, entry
 * count and comment flag. Any exception while preparing the text or constructing the parser
 * becomes a ValidationException.
 */
package com.draritra.sw.kb.lang.parsing;

import com.glide.util.StringUtil;
import com.draritra.sw.exception.ValidationException;
import com.draritra.sw.kb.lang.parsing.oracle.NLParamParser;

import java.io.StringReader;

public class OracleNLParamParser {

    private NLParamParser parser;

    public OracleNLParamParser(String fileContent) {
		try {
			fileContent = handleSpecialChar(fileContent);
			parser = new NLParamParser(new StringReader(fileContent));
		} catch (Exception e) {
			throw new ValidationException("could not parse Oracle file.", e);
		}
    }


    /**
     * Trims the text and drops one leading ( when StringUtil.notNil accepts the content; otherwise
     * the content is returned unchanged.
     */
    private String handleSpecialChar(String fileContent) {
    	if (StringUtil.notNil(fileContent)){
    		fileContent = fileContent.trim(); //remove leading or trailing spaces
    		if (fileContent.charAt(0) == '(') { //drop a leading ( at the beginning of the file
    			fileContent = fileContent.substring(1);
    		}
    	
    	}
		return fileContent;
	}


	public String[] getNLPAllElements()
    {
    	return parser.getNLPAllElements();
    	
    }

    public int getNLPListSize()
    {
    	return parser.getNLPListSize();
    }

    public boolean fileHasComments(String name) {
    	return parser.fileHasComments();
    }
    
    

}
