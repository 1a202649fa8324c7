/*
 * Pulls one argument value out of a command line stored in the context under the variable this
 * closure works on, and returns the token that follows the configured keyword. The keyword is
 * first matched as its own token and then in keyword=value form. A quoted value is returned whole
 * without its quotes, and an empty string means no value was found.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

public class MatchUsingUnixCommandLineArgClosure extends MatchUsingAfterFixedKeywordClosure
{
    private static final long serialVersionUID = 1L;

    public MatchUsingUnixCommandLineArgClosure()
    {
        this.setName("cmdline_linux_parsing");
        this.delimiter = " ";
    }

    /**
     * @param keyword
     */
    public MatchUsingUnixCommandLineArgClosure(String keyword)
    {
        this();

        this.keyword = keyword;
    }

    @Override
    public String function(ExecutionContext ctx)
    {
        String value = (String) ctx.getAttribute(this.getVarNameToWorkOn());

        // The keyword is joined into a regular expression. For example, splitting "java -Xmx 512m
        // -cp x" on "-Xmx\\s+" gives index 1 "512m -cp x", and the loop below returns "512m".
        // Index 1 is always the text after the first occurrence.
        String[] splitStr = value.split(keyword + "\\s+");
        String[] afterKeyword = null;

        if (splitStr.length < 2) {
            // This is the fallback for forms such as "--conf=/a b", where no whitespace follows
            // the keyword.
            splitStr = value.split(keyword + "=");
            if (splitStr.length < 2)
                return "";
        }

        // some processes use '"' around the args we need to strip off following the arg token
        if (!splitStr[1].trim().startsWith("\"") && !splitStr[1].trim().startsWith("'"))
            afterKeyword = splitStr[1].split(" ");
        else
            afterKeyword = splitStr[1].split("\"|'");

        // Splitting a quoted value like "'/a b.conf' -x" on either quote gives an empty first
        // element, so the first non-blank piece is "/a b.conf".
        for(String anAfterKeyword : afterKeyword)
        {
            if(anAfterKeyword != null)
            {
                String trimmedStr = anAfterKeyword.trim();

                if(!trimmedStr.isEmpty())
                {
                    // we need the member split on white space
                    return trimmedStr;
                }
            }
        }

        return "";
    }

}
