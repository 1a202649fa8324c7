/*
 * Extracts the value of a -Dkey=value property from a command line held in a context attribute. It
 * handles a quoted value and a quoted whole argument. It reuses the parent's keyword field but
 * splits with its own regex built around the keyword, instead of matching tokens.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class MatchUsingJavaCommandLineArgClosure extends MatchUsingAfterFixedKeywordClosure
{
	private static final long serialVersionUID = 1L;

	/**
	 * The parent's no-argument constructor runs first and sets its own name, which setName then
	 * replaces.
	 */
	public MatchUsingJavaCommandLineArgClosure()
	{
		setName("MatchUsingJavaCommandLineArgClosure");
		this.delimiter = SPACE_DELIMITER;
	}

	public MatchUsingJavaCommandLineArgClosure(String keyword)
	{
		super.setName("MATCH_USING_JAVA_COMMAND_LINE_ARG");
		this.keyword = keyword;
		this.delimiter = SPACE_DELIMITER;
	}

	@Override
	public String function(ExecutionContext ctx)
	{
		String input = (String)ctx.getAttribute(getVarNameToWorkOn());

		// Returns "" when input is null or lacks -Dkey. It returns null when the key is present
		// but no "=" follows it or nothing follows the "=".
		if ((input != null) && (input.contains("-D" + this.keyword)))
		{
			String splitPattern = "-D" + this.keyword + "[\\s]*=[\\s]*";
			String value = "";
			
			boolean propertySurroundedByQuotes = input.contains("\"-D"+ this.keyword);
			
			value = findValue(input, splitPattern, propertySurroundedByQuotes);

			return (value == null ? null : value.trim());
		}
		return "";
	}

	private String findValue(String value, String splitPattern, boolean propertySurroundedByQuotes)
	{
		String[] values = value.split(splitPattern);
		// Only the text after the first -Dkey= is used, and a later -Dkey= would end it there.
		String partToWorkOn = values.length > 1 ? values[1] : null;
		String result = null;
		if (partToWorkOn == null)
		{
			return null;
		}
		partToWorkOn = partToWorkOn.trim();
		
		// Quoted value: for java -Dp="a b" c, partToWorkOn is "a b" c, which splits into "a b and
		// c. Dropping everything up to the first quote leaves a b.
		if (partToWorkOn.startsWith("\""))
		{
			String[] arr = partToWorkOn.split("\" ");
			result = arr[0];
			
			result = result.substring(result.indexOf('"')+1, result.length());
			if (arr.length == 1 && result.endsWith("\""))
			{
				result = result.substring(0, result.length() - 1);
			}
			
			return result;
		}
		
		
		// Quoted argument: for java "-Dp=a b" x, partToWorkOn is a b" x, which splits on
		// quote-space into a b and x, giving a b.
		if (propertySurroundedByQuotes)
		{
			
			String[] arr = partToWorkOn.split("\" ");
			result = arr[0];
			if (arr.length == 1 && result.endsWith("\""))
			{
				result = result.substring(0, result.length() - 1);
			}
			return result;
		}
		
		// Unquoted value: the first space ends it, and a quote after the first character cuts it
		// short, so abc"def gives abc.
		String[] arr = partToWorkOn.split(" ");
		result = arr[0];
		
		int lastQuote = result.lastIndexOf('"');
		
		if (lastQuote > 0)
		{
			result = result.substring(0, lastQuote);
		}
		
		return result;
	}
}
