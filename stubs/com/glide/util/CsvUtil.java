/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CsvUtil {

    public static String toCsv(Collection<String> values) {
        return values == null ? "" : String.join(",", values);
    }

    public static String toCsv(List<String> values, String separator) {
        return values == null ? "" : String.join(separator, values);
    }

    public static List<Long> toLongList(String csv) {
        List<Long> list = new ArrayList<>();
        for (String s : toStringList(csv))
            list.add(Long.valueOf(s));
        return list;
    }

    /** The trimmed, non-empty comma-separated values of the text. */
    public static List<String> toStringList(String csv) {
        return StringUtil.split(csv, true);
    }
}
