/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.Arrays;

import com.glide.collections.StringList;

public class StringUtil {

    public static final String LINE_SEPARATOR = "\n";

    public static boolean nil(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean notNil(String s) {
        return !nil(s);
    }

    /** True for null and for text that holds nothing but white space. */
    public static boolean isWhiteSpace(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The number the text holds, or 0 where it holds none. */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String join(String[] parts, String separator) {
        return String.join(separator, parts);
    }

    /** Splits comma-separated text; with trim, each piece is trimmed and empty pieces are dropped. */
    public static StringList split(String s, boolean trim) {
        StringList list = new StringList();
        if (s == null)
            return list;
        for (String part : s.split(",", -1)) {
            if (trim)
                part = part.trim();
            if (!trim || !part.isEmpty())
                list.add(part);
        }
        return list;
    }

    /** Splits on each occurrence of the separator, taken literally. */
    public static StringList split(String s, String separator) {
        StringList list = new StringList();
        if (s != null)
            list.addAll(Arrays.asList(s.split(java.util.regex.Pattern.quote(separator), -1)));
        return list;
    }

    /** The text of an HTML page: the body's content without tags, entities decoded. */
    public static String getHTMLValue(String html) {
        if (html == null)
            return null;
        String text = html.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", "")
                .replaceAll("(?s)<[^>]*>", "");
        return org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(text).trim();
    }
}
