/*
 * Returns the token that follows a fixed keyword in a context attribute split by a delimiter, and
 * a single space is used when no delimiter is set. When the keyword appears more than once, later
 * matches overwrite earlier ones. With no match the result is an empty string.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MatchUsingAfterFixedKeywordClosure extends MatchUsingStrategyClosure<String>{

	private static final long serialVersionUID = 1L;
	protected String keyword;
	protected String delimiter;
	
	public MatchUsingAfterFixedKeywordClosure(){
		super("MATCH_USING_AFTER_FIXED_KEYWORD");
	}
	
	public MatchUsingAfterFixedKeywordClosure(String keyword, String delimiter){
		this();
		this.keyword = keyword;
		this.delimiter = delimiter;
	}
	
	@Override
	public String function(ExecutionContext ctx) {
		// Both defaults are written back into the field, so the first call changes delimiter for
		// all later calls.
		if (StringUtil.nil(delimiter)) {
			delimiter = SPACE_DELIMITER;
		}
		String value = (String)ctx.getAttribute(getVarNameToWorkOn());
		String matchedString = "";	
		// The delimiter is a case-insensitive regex, with a lone backslash doubled, while keyword
		// is compared case-sensitively; consecutive delimiters yield empty tokens.
		if (delimiter.equals("\\")){ //make sure pre-existing backslashes are escaped to work for regex
			delimiter = "\\\\";
		}
		// Example: "host  db1" with a space delimiter splits into host, "", db1, so keyword host
		// yields the empty token.
		String[] splitStr = value.split("(?i)" + delimiter);
		List<String> tokens = Arrays.asList(splitStr);
		for (final Iterator<String> iterator = tokens.iterator(); iterator.hasNext(); ) {
			final String token = iterator.next();
			// The token after the keyword is consumed, so it is never itself tested as a keyword.
			// A keyword in last position gives no match.
			if (keyword.equals(token) && iterator.hasNext()) {
				matchedString = iterator.next();
			}
		}
		return matchedString;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}
}
