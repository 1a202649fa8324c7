/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.Arrays;

public class ArrayUtil {

    /** The array without the elements equal to value. */
    public static String[] removeFromArray(String[] array, String value) {
        return Arrays.stream(array).filter(s -> !NullUtil.equal(s, value)).toArray(String[]::new);
    }
}
