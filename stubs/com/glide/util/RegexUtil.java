/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.StringJoiner;
import java.util.regex.Pattern;

public class RegexUtil {

    public static String escapeRegex(String s) {
        return Pattern.quote(s);
    }

    /** A pattern that matches any one of the delimiters, each taken literally. */
    public static String buildDelimitersPattern(String[] delimiters) {
        StringJoiner joiner = new StringJoiner("|");
        for (String d : delimiters)
            joiner.add(Pattern.quote(d));
        return joiner.toString();
    }
}
