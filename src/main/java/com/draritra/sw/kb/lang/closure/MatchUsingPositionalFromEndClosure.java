package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

/**
 * Returns the Nth token counted from the end, 1-based: 1 on "a b c" gives "c".
 */
public class MatchUsingPositionalFromEndClosure extends MatchUsingStrategyClosure<String>{

	private static final long serialVersionUID = 1L;

	public MatchUsingPositionalFromEndClosure(){
		super("MATCH_USING_POSITIONAL_FROM_END");
	}

	public MatchUsingPositionalFromEndClosure(int tokensFromEnd, String delimiter){
		this();
		this.delimiter = delimiter;
		this.tokensFromEnd = tokensFromEnd;
	}

	public MatchUsingPositionalFromEndClosure(int tokensFromEnd) {
		this(tokensFromEnd, SPACE_DELIMITER);
	}

	@Override
	public String function(ExecutionContext ctx) {
		String value = (String)ctx.getAttribute(getVarNameToWorkOn());
		if (value != null){
			// The delimiter is a case-insensitive regex; a lone backslash is doubled and stored
			// back into the field.
			if (delimiter.equals("\\")){ //make sure pre-existing backslashes are escaped to work for regex
				delimiter = "\\\\";
			}
			String[] splitStr = value.trim().split("(?i)" + delimiter);
			// tokensFromEnd must lie between 1 and the token count; any other value throws
			// ArrayIndexOutOfBoundsException.
			int len = splitStr.length;
			//passing parameter as number from end we subtract (end index of token must be smaller) 
			return splitStr[len-tokensFromEnd];
		}else return null;
	}

	private String delimiter;
	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	/**
	 * tokens counted from end of string
	 */
	private int tokensFromEnd;
	public int getTokensFromEnd() {
		return tokensFromEnd;
	}

	public void setTokensFromEnd(int tokensFromEnd) {
		this.tokensFromEnd = tokensFromEnd;
	}
}
