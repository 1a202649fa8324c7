package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

/**
 * Returns the Nth token counted from the start, 1-based: 2 on "a b c" gives "b".
 */
public class MatchUsingPositionalFromStartClosure extends MatchUsingStrategyClosure<String>{

	private static final long serialVersionUID = 1L;

	public MatchUsingPositionalFromStartClosure(){
		super("MATCH_USING_POSITIONAL_FROM_START");
	}

	public MatchUsingPositionalFromStartClosure(int tokensFromStart, String delimiter){
		this();
		this.delimiter = delimiter;
		this.tokensFromStart = tokensFromStart;
	}

	public MatchUsingPositionalFromStartClosure(int tokensFromStart) {
		this(tokensFromStart, SPACE_DELIMITER);
	}

	@Override
	public String function(ExecutionContext ctx) {
		String value = (String)ctx.getAttribute(getVarNameToWorkOn());
		if (value != null){
			// Trimming first keeps leading spaces from producing an empty first token; the
			// delimiter is a case-insensitive regex, and a lone backslash is doubled as it is
			// from the end.
			if (delimiter.equals("\\")){ //make sure pre-existing backslashes are escaped to work for regex
				delimiter = "\\\\";
			}
			String[] splitStr = value.trim().split("(?i)" + delimiter);
			// A position beyond the token count gives null; 0 or less throws.
			if (tokensFromStart <= splitStr.length) {
				return splitStr[tokensFromStart - 1];
			}
		}
		return null;
	}

	private String delimiter;
	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	/**
	 * tokens counted from start of string
	 */
	private int tokensFromStart;
	public int getTokensFromStart() {
		return tokensFromStart;
	}

	public void setTokensFromStart(int tokensFromStart) {
		this.tokensFromStart = tokensFromStart;
	}
}
