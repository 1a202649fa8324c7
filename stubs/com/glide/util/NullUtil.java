/*
 * Stand-in for the platform's class of the same name, which no registry serves:
 * only the members that this library calls.
 */
package com.glide.util;

import java.util.Objects;

public class NullUtil {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
